/*
 * Looks up stored records by PAN and TC, and builds an ISO 8583 request with MTI 0200 as one byte
 * array. VoidTransactoinCall opens the local message database and queries it on a background
 * coroutine. isoMessage fills an ISO8583 object with the request values, then serialises them into
 * bytes in this order: a size prefix, the header bytes, the bitmap, and the fields in ascending
 * field number. The finished bytes are written to the log as hex.
 */
package com.example.l2kernel.main

import android.content.Context
import com.eldetec.digikhata.activity.wallet.appendIsoFieldBytes
import com.example.l2kernel.callback.getTlvData
import com.example.l2kernel.record.MessageClient
import com.example.l2kernel.util.utils
import com.example.softtest.isomessage.FIELDS
import com.example.softtest.isomessage.ISO8583
import com.example.softtest.util.TerminalConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VoidCall {
    private var iso8583: ISO8583? = null
    fun VoidTransactoinCall(context: Context, TC: String, TID: String, MID: String, amount: String, pan: String) {
        try {
            iso8583 = ISO8583()

            val db = MessageClient.getDatabase(context)

            // The query runs in GlobalScope, so this method returns before it finishes, and the
            // surrounding try does not catch exceptions thrown inside the coroutine.
            GlobalScope.launch {
                // Query the local database based on PAN number and tc
                val messageDao = db.messageDao()
                // Only records whose PAN and TC both match are returned.
                val messages = messageDao.getMessagesByPanAndTc(pan, TC)

                // The RRN of each matching record is read but not used yet
                for (message in messages) {
                    message.RRN
                }

            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The request is built from the caller's values only; nothing here reads the database.
     */
    fun isoMessage(
        TC: String,
        TID: String,
        MID: String,
        pan: String,
        date: String,
        time: String,
        expdate: String,
        RRN: String,
        amount: String,
        callBack: getTlvData
    ) {
        var iso = ISO8583()
        // Twelve zeros are put in front of the PAN, so a 16-digit PAN becomes 28 characters.
        var pan = "000000000000"+pan
        // The F60 value is the text "0200" followed by TC, date, time and RRN, joined with no
        // separators.
        var AmountTransaction = "0200"+TC+date+time+RRN
        iso.saveValue(FIELDS.F2_PAN,pan)
        iso.saveValue(FIELDS.F3_ProcessCode,"020000")
        iso.saveValue(FIELDS.F4_AmountTransaction,amount)
        // STAN is TC with "00" in front of it.
        iso.saveValue(FIELDS.F11_STAN,"00"+TC)
        iso.saveValue(FIELDS.F12_LocalTime, time)
        iso.saveValue(FIELDS.F13_LocalDate, date)
        iso.saveValue(FIELDS.F14_ExpirationDate, expdate)
        if (("0" as? String).equals("0")){
            iso.saveValue(FIELDS.F22_EntryMode,"0070")
        }else{
            iso.saveValue(FIELDS.F22_EntryMode,"0071")
        }
        iso.saveValue(FIELDS.F24_NII_FunctionCode, "0200")
        iso.saveValue(FIELDS.F25_POS_ConditionCode,"00")
        iso.saveValue(FIELDS.F37_RRN, RRN)
        iso.saveValue(FIELDS.F41_CA_TerminalID, utils.paddMIDTID(TID!!))
        iso.saveValue(FIELDS.F42_CA_ID, utils.paddMIDTID(MID!!))
        iso.saveValue(FIELDS.F53_SecurityControlInfo, "0003207001900000")
        iso.saveValue(FIELDS.F60_Reserved_National, AmountTransaction)
        // Each field listed here must also be appended below, in the same ascending order, or the
        // bitmap will not match the bytes.
        val bitmap = utils.createBitmap(listOf(FIELDS.F2_PAN.no, FIELDS.F3_ProcessCode.no, FIELDS.F4_AmountTransaction.no, FIELDS.F11_STAN.no
            , FIELDS.F12_LocalTime.no, FIELDS.F13_LocalDate.no, FIELDS.F14_ExpirationDate.no, FIELDS.F22_EntryMode.no, FIELDS.F24_NII_FunctionCode.no, FIELDS.F25_POS_ConditionCode.no
            , FIELDS.F37_RRN.no, FIELDS.F41_CA_TerminalID.no, FIELDS.F42_CA_ID.no
            , FIELDS.F60_Reserved_National.no))
        // F2 is built first, starting from its length prefix: the decimal digits of the padded PAN
        // length are read as hex, so a length of 28 yields the string "28".
        var payload = iso.appendIsoFieldBytes(
            FIELDS.F2_PAN,
            utils,
            utils.hexStringToByteArray(iso.getValue(FIELDS.F2_PAN)!!.length.toString())
        )
        // TPDU, MTI and bitmap precede the field data
        payload = utils.hexStringToByteArray("6000200000") + utils.hexStringToByteArray("0200") + utils.hexStringToByteArray(bitmap) + payload
        payload = iso.appendIsoFieldBytes(FIELDS.F3_ProcessCode, utils, payload)
        payload = iso.appendIsoFieldBytes(FIELDS.F4_AmountTransaction, utils, payload)
        payload = iso.appendIsoFieldBytes(FIELDS.F11_STAN, utils, payload)
        payload = iso.appendIsoFieldBytes(FIELDS.F12_LocalTime, utils, payload)
        payload = iso.appendIsoFieldBytes(FIELDS.F13_LocalDate, utils, payload)
        payload = iso.appendIsoFieldBytes(FIELDS.F14_ExpirationDate, utils, payload)
        payload = iso.appendIsoFieldBytes(FIELDS.F22_EntryMode, utils, payload)
        payload = iso.appendIsoFieldBytes(FIELDS.F24_NII_FunctionCode, utils, payload)
        payload = iso.appendIsoFieldBytes(FIELDS.F25_POS_ConditionCode, utils, payload)
        payload = iso.appendIsoFieldBytes(FIELDS.F37_RRN, utils, payload)
        payload = iso.appendIsoFieldBytes(FIELDS.F41_CA_TerminalID, utils, payload)
        payload = iso.appendIsoFieldBytes(FIELDS.F42_CA_ID, utils, payload)
        // F60 is not passed through appendIsoFieldBytes; these fixed bytes come before its padded
        // value.
        payload = payload + ( utils.hexStringToByteArray("0032" )  )
        payload = payload +utils.hexStringToByteArray(utils.paddMIDTID(iso.getValue(FIELDS.F60_Reserved_National)!!))
        // The size prefix is added last, so it counts every byte, header included.
        payload =utils.hexStringToByteArray(utils.paddedNumber(utils.decimalToHexadecimal(payload.size))) + payload;
        TerminalConfig.Loger("VoidCall", utils.byteArrayToHexString(payload))

    }
}
