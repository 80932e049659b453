/*
 * Contract for driving a contactless card through a CardConnector. It covers waiting for a card,
 * sending select, processing-option, data-object and record commands, and disconnecting. Each
 * command method returns a typed response.
 */
package com.talrolio.mpos.sdk.card

import com.talrolio.mpos.sdk.card.apdu.getdata.GetDataObjectResponse
import com.talrolio.mpos.sdk.card.apdu.response.ProcessingOptionsResponse
import com.talrolio.mpos.sdk.card.apdu.putdata.PutDataObjectResponse
import com.talrolio.mpos.sdk.card.apdu.record.RecordResponse
import com.talrolio.mpos.sdk.card.apdu.select.application.SelectApplicationResponse
import com.talrolio.mpos.sdk.card.apdu.select.directory.SelectDirectoryResponse
import com.talrolio.mpos.sdk.card.connectors.CardConnector

interface CardApi {

    /**
     * CardApiImpl sends every command through this connector, so it has to be assigned before any
     * command call.
     */
    var cardConnector: CardConnector
    fun waitForCard(onCardPresentedCallback: OnCardPresentedCallback)
    fun disconnect()
    fun selectApplication(appId: String): SelectApplicationResponse
    fun selectDirectory(ddf: String): SelectDirectoryResponse
    fun getProcessingOptionsData(tag: Int, commandData: ByteArray): ProcessingOptionsResponse
    fun getDataObject(): GetDataObjectResponse
    fun getProcessingOptions(filledPdol: ByteArray): ProcessingOptionsResponse
    fun resumeProcessingOptions(tag: Int, commandData: ByteArray): ProcessingOptionsResponse
    fun putDataObject(commandData: ByteArray): PutDataObjectResponse
    fun readRecord(sfi: Int, recordNumber: Int): RecordResponse
    fun readRecordAlt(sfi: Int, recordNumber: Int): RecordResponse
}
