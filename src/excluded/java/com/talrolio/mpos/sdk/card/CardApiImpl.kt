/*
 * Implements CardApi by building APDU commands and executing them on the shared cardConnector.
 * Each command is paired with a response parser and an ApduStatusHandler. Select requests come
 * from ApduFactory and are parsed by a chain of FCI or directory processors, while record,
 * get-data and put-data requests are built directly from CommandCode headers. waitForCard arms the
 * connector and disconnect disarms it. cardConnector is lateinit, so touching any method here
 * before it is assigned throws UninitializedPropertyAccessException.
 */
package com.talrolio.mpos.sdk.card

import com.talrolio.mpos.sdk.card.apdu.ApduFactory
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.ByteCommandData
import com.talrolio.mpos.sdk.card.apdu.base.HexStringCommandData
import com.talrolio.mpos.sdk.card.apdu.base.StringCommandData
import com.talrolio.mpos.sdk.card.apdu.command.CommandCode
import com.talrolio.mpos.sdk.card.apdu.getdata.GetDataObjectCommand
import com.talrolio.mpos.sdk.card.apdu.getdata.GetDataObjectResponse
import com.talrolio.mpos.sdk.card.apdu.response.ProcessingOptionsResponse
import com.talrolio.mpos.sdk.card.apdu.processor.FciTemplateParser
import com.talrolio.mpos.sdk.card.apdu.parser.application.FciChildProcessor
import com.talrolio.mpos.sdk.card.apdu.parser.application.FciFieldProcessor
import com.talrolio.mpos.sdk.card.apdu.parser.application.FciSelectProcessor
import com.talrolio.mpos.sdk.card.apdu.parser.directory.DdfChildProcessor
import com.talrolio.mpos.sdk.card.apdu.parser.directory.DdfProcessor
import com.talrolio.mpos.sdk.card.apdu.parser.directory.DirectoryProcessor
import com.talrolio.mpos.sdk.card.apdu.processor.plain.PlainProcessor
import com.talrolio.mpos.sdk.card.apdu.processor.raw.RawProcessor
import com.talrolio.mpos.sdk.card.apdu.processor.record.RecordProcessor
import com.talrolio.mpos.sdk.card.apdu.putdata.PutDataObjectCommand
import com.talrolio.mpos.sdk.card.apdu.putdata.PutDataObjectResponse
import com.talrolio.mpos.sdk.card.apdu.record.RecordCommand
import com.talrolio.mpos.sdk.card.apdu.record.RecordResponse
import com.talrolio.mpos.sdk.card.apdu.select.application.SelectApplicationCommand
import com.talrolio.mpos.sdk.card.apdu.select.application.SelectApplicationResponse
import com.talrolio.mpos.sdk.card.apdu.select.directory.SelectDirectoryCommand
import com.talrolio.mpos.sdk.card.apdu.select.directory.SelectDirectoryResponse
import com.talrolio.mpos.sdk.card.apdu.status.ApduStatusHandler
import com.talrolio.mpos.sdk.card.connectors.CardConnector

/**
 * The private constructor takes the factory, and the public no-arg constructor supplies a fresh
 * ApduFactory.
 */
class CardApiImpl private constructor(private val apduFactory: ApduFactory) : CardApi {

    override lateinit var cardConnector: CardConnector

    constructor() : this(ApduFactory())

    override fun selectApplication(appId: String): SelectApplicationResponse {
        // The parser chain is rebuilt on every call, and appId is sent as hex text through
        // HexStringCommandData, unlike selectDirectory, which uses StringCommandData.
        val handler = FciSelectProcessor(FciTemplateParser(FciChildProcessor(FciFieldProcessor())))
        return SelectApplicationCommand(
            request = apduFactory.create(HexStringCommandData(appId)),
            parser = handler,
            statusHandler = ApduStatusHandler()
        ).execute(cardConnector = cardConnector)
    }

    override fun getProcessingOptions(filledPdol: ByteArray): ProcessingOptionsResponse {
        // The executed result is cast with as, so a response of any other type throws
        // ClassCastException instead of returning.
        return apduFactory.create(
            CommandCode.GET_PROCESSING_OPTIONS.header(), filledPdol
        ).execute(cardConnector) as ProcessingOptionsResponse
    }

    override fun getProcessingOptionsData(
        tag: Int,
        commandData: ByteArray
    ): ProcessingOptionsResponse {
        // Unlike getProcessingOptions, the tag is folded into the command header through
        // header(tag).
        return apduFactory.create(
            CommandCode.DATA_GET_PROCESSING_OPTIONS.header(tag), commandData
        ).execute(cardConnector) as ProcessingOptionsResponse
    }

    override fun resumeProcessingOptions(
        tag: Int,
        commandData: ByteArray
    ): ProcessingOptionsResponse {
        return apduFactory.create(
            CommandCode.RESUME_GET_PROCESSING_OPTIONS.header(tag), commandData
        ).execute(cardConnector) as ProcessingOptionsResponse
    }

    override fun readRecord(sfi: Int, recordNumber: Int): RecordResponse {
        // The SFI goes in as instructionData and the record number as p2 of the READ_RECORD
        // header; no command data is sent and tag is 0.
        return RecordCommand(
            request = ApduRequest(
                commandCode = CommandCode.READ_RECORD.header(
                    instructionData = sfi,
                    p2 = recordNumber
                ),
                tag = 0
            ),
            parser = RecordProcessor(),
            statusHandler = ApduStatusHandler()
        ).execute(cardConnector = cardConnector)
    }

    override fun readRecordAlt(sfi: Int, recordNumber: Int): RecordResponse {
        return RecordCommand(
            request = ApduRequest(
                commandCode = CommandCode.READ_RECORD.header(
                    instructionData = sfi,
                    p2 = recordNumber
                ),
                tag = 0
            ),
            parser = RecordProcessor(),
            statusHandler = ApduStatusHandler()
        ).execute(cardConnector = cardConnector)
    }

    override fun waitForCard(onCardPresentedCallback: OnCardPresentedCallback) {
        // Captured locally so the callback clears the same connector it was armed on, even if
        // cardConnector is reassigned meanwhile.
        val connector = cardConnector
        connector.enabled = true
        connector.onConnectionEstablishedCallback = object : CardConnector.OnConnectionEstablishedCallback {
            override fun onConnectionSet() {
                // The callback is removed before notifying, so it fires once per waitForCard;
                // another card needs another call.
                connector.onConnectionEstablishedCallback = null
                onCardPresentedCallback.onCardPresented()
            }
        }
    }

    override fun disconnect() {
        // Disabling and dropping the callback means a pending waitForCard never reports a card.
        cardConnector.enabled = false
        cardConnector.onConnectionEstablishedCallback = null
    }

    override fun getDataObject(): GetDataObjectResponse {
        // GET_DATA with fixed header values 223 and 61 and no command data, parsed as plain data.
        return GetDataObjectCommand(
            request = ApduRequest(
                commandCode = CommandCode.GET_DATA.header(
                    instructionData = 223,
                    p2 = 61
                ),
                tag = 0
            ),
            parser = PlainProcessor(), statusHandler = ApduStatusHandler()
        ).execute(cardConnector = cardConnector)
    }

    override fun putDataObject(commandData: ByteArray): PutDataObjectResponse {
        // PUT_DATA with fixed header values 223 and 63, sending the caller's bytes and parsing the
        // reply raw.
        return PutDataObjectCommand(
            request = ApduRequest(
                commandCode = CommandCode.PUT_DATA.header(
                    instructionData = 223,
                    p2 = 63
                ),
                commandData = ByteCommandData(commandData)
            ),
            parser = RawProcessor(), statusHandler = ApduStatusHandler()
        ).execute(cardConnector = cardConnector)
    }

    override fun selectDirectory(ddf: String): SelectDirectoryResponse {
        val handler = DirectoryProcessor(FciTemplateParser(DdfProcessor(DdfChildProcessor())))
        return SelectDirectoryCommand(
            request = apduFactory.create(StringCommandData(ddf)),
            parser = handler, statusHandler = ApduStatusHandler()
        ).execute(cardConnector)
    }
}
