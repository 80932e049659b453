// Stands in for the missing part of the bundled payment SDK: the card reader module (a plain stand-in kernel).
package com.talrolio.mpos.sdk.module

import android.app.Application
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.connectors.ConnectorType
import com.talrolio.mpos.sdk.config.MPosConfiguration
import com.talrolio.mpos.sdk.core.DiscoverMPos
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.hexToByteArray
import com.talrolio.mpos.sdk.core.extensions.tlv.split
import com.talrolio.mpos.sdk.initialization.CustomInitializer
import com.talrolio.mpos.sdk.transaction.Transaction
import com.talrolio.mpos.sdk.transaction.TransactionData
import com.talrolio.mpos.sdk.transaction.TransactionHandler
import com.talrolio.mpos.sdk.transaction.outcome.CardholderVerificationMethod
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeParameters
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest
import com.talrolio.mpos.sdk.transaction.tlv.getTlv
import com.talrolio.mpos.sdk.data.external.TransactionExtras

class CardReaderModule(val configuration: MPosConfiguration, val application: Application, val initializer: CustomInitializer)

fun cardReaderModule(configuration: MPosConfiguration, application: Application, initializer: CustomInitializer) =
    CardReaderModule(configuration, application, initializer)

fun getCardReader(kernel: DiscoverMPos): CardReader =
    CardReader(kernel.module ?: throw IllegalStateException("DiscoverMPos.init was not called"))

/**
 * Reads the card through the app's NFC connector: SELECT of the candidate AID, GET PROCESSING OPTIONS
 * (PDOL filled from the transaction) and READ RECORD of each AFL entry. It hands every data object
 * read, with the terminal's own, back as an online request (the issuer decides); the CVM is online
 * PIN when the terminal qualifiers ask for one. A card that does not answer 90 00 ends the application.
 */
class CardReader internal constructor(private val module: CardReaderModule) {

    fun startKernelTransaction(transactionData: TransactionData, transactionHandler: TransactionHandler, transactionExtras: TransactionExtras) {
        val transaction = Transaction(transactionData)
        val connector = module.initializer.connectors[ConnectorType.NFC] ?: throw IllegalStateException("no NFC connector")
        fun send(apdu: ByteArray): ByteArray? = connector.execute(ApduRequest<ByteArray>(apdu))?.data
        fun end() = transactionHandler.onComplete(transaction, TransactionOutcome(OutcomeType.END_APPLICATION))

        transactionHandler.onUIRequest(transaction, UiRequest(UiRequest.MessageIdentifier.PROCESSING))
        val ttq = transactionExtras.preProcessingIndicatorData.terminalTransactionQualifiers?.toByteArray() ?: ByteArray(4)
        val terminal = mutableMapOf<String, ByteArray>()
        listOf("9F02", "9F03", "5F2A", "9A", "9C").forEach { tag -> transactionData.getTlv(tag)?.content?.let { terminal[tag] = it } }
        terminal["9F66"] = ttq
        terminal["9F37"] = module.initializer.randomNumberGenerator.nextRandomValue().copyOf(4)
        terminal["95"] = ByteArray(5)

        val aid = transactionExtras.applicationCandidateData.applicationIdentifier.hexToByteArray()
        val fci = send(byteArrayOf(0x00, 0xA4.toByte(), 0x04, 0x00, aid.size.toByte()) + aid + 0x00) ?: return end()
        val card = LinkedHashMap<String, ByteArray>()
        collect(fci, card)
        val pdolData = card["9F38"]?.let { fillDol(it, terminal) } ?: ByteArray(0)
        val gpoData = byteArrayOf(0x83.toByte(), pdolData.size.toByte()) + pdolData
        val gpo = send(byteArrayOf(0x80.toByte(), 0xA8.toByte(), 0x00, 0x00, gpoData.size.toByte()) + gpoData + 0x00) ?: return end()
        if (gpo.isNotEmpty() && gpo[0] == 0x80.toByte()) { // format 1: AIP then AFL
            val v = gpo.split().first().content ?: ByteArray(0)
            if (v.size >= 2) { card["82"] = v.copyOf(2); card["94"] = v.copyOfRange(2, v.size) }
        } else collect(gpo, card)
        val afl = card["94"] ?: ByteArray(0)
        for (i in 0 until afl.size / 4) {
            val sfi = (afl[i * 4].toInt() and 0xF8) or 0x04
            for (rec in afl[i * 4 + 1]..afl[i * 4 + 2]) {
                send(byteArrayOf(0x00, 0xB2.toByte(), rec.toByte(), sfi.toByte(), 0x00))?.let { collect(it, card) }
            }
        }
        val record = (terminal + card).entries.fold(ByteArray(0)) { acc, (tag, value) -> acc + Tlv(tag, value).toByteArray() }
        val cvm = if (ttq.size > 1 && ttq[1].toInt() and 0x40 != 0) CardholderVerificationMethod.ONLINE_PIN else CardholderVerificationMethod.NO_CVM
        transactionHandler.onUIRequest(transaction, UiRequest(UiRequest.MessageIdentifier.CARD_READ_OK))
        transactionHandler.onComplete(transaction, TransactionOutcome(OutcomeType.ONLINE_REQUEST, OutcomeParameters(record, cvm)))
    }

    /** Every primitive data object in [bytes], templates opened; the first of a tag is kept. */
    private fun collect(bytes: ByteArray, into: MutableMap<String, ByteArray>) {
        for (t in runCatching { bytes.split() }.getOrDefault(emptyList())) {
            val v = t.content ?: continue
            if (t.isConstructed) collect(v, into) else into.putIfAbsent(t.tag, v)
        }
    }

    /** Fills a data object list (tag, length pairs) from [values], zeros where the reader has none. */
    private fun fillDol(dol: ByteArray, values: Map<String, ByteArray>): ByteArray {
        var out = ByteArray(0)
        var i = 0
        while (i < dol.size) {
            val start = i
            if (dol[i++].toInt() and 0x1F == 0x1F) while (dol[i++].toInt() and 0x80 != 0) Unit
            val tag = dol.copyOfRange(start, i).joinToString("") { "%02X".format(it) }
            val len = dol[i++].toInt() and 0xFF
            val v = values[tag] ?: ByteArray(0)
            out += if (v.size >= len) v.copyOfRange(v.size - len, v.size) else ByteArray(len - v.size) + v
        }
        return out
    }
}
