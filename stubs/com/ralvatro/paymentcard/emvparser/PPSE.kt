// Stands in for the payment SDK's PPSE step: selects 2PAY.SYS.DDF01 on the card and lists the card's payment applets.
package com.ralvatro.paymentcard.emvparser

import android.nfc.tech.IsoDep
import com.ralvatro.paymentcard.card.Applet
import com.ralvatro.paymentcard.card.EmvCardSession
import com.ralvatro.paymentcard.model.TxnParams
import io.github.binaryfoo.DecodedData
import io.github.binaryfoo.RootDecoder
import io.github.binaryfoo.tlv.toHexString

object PPSE {
    private val SELECT_PPSE = "00A404000E325041592E5359532E444446303100".chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    class Response(val rawBytes: ByteArray) {
        val rawHex: String get() = rawBytes.toHexString()

        /** The directory entries (tag 61) of the FCI, each one applet. */
        fun applets(): MutableList<Applet> {
            val entries = ArrayList<DecodedData>()
            fun collect(list: List<DecodedData>) = list.forEach { if (it.rawData == "61") entries.add(it) else collectChildren(it, entries) }
            collect(RootDecoder().decode(rawHex.dropLast(4), "EMV", "constructed"))
            return entries.map { Applet(it) }.toMutableList()
        }

        private fun collectChildren(item: DecodedData, into: MutableList<DecodedData>) {
            item.children.forEach { if (it.rawData == "61") into.add(it) else collectChildren(it, into) }
        }
    }

    class Select(private val isoDep: IsoDep) {
        val response: Response? = isoDep.transceive(SELECT_PPSE).let { r ->
            if (r.size >= 2 && r[r.size - 2] == 0x90.toByte() && r[r.size - 1] == 0.toByte()) Response(r) else null
        }

        fun paymentCard(params: TxnParams): EmvCardSession {
            val ppse = response ?: throw IllegalStateException("PPSE not found on card")
            return EmvCardSession(isoDep, ppse, ppse.applets()).also { it.txnParams = params }
        }
    }
}
