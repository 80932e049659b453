/*
 * Runs a sale for a card number typed in by hand. MakeTransaction packs the constructor's values
 * into a 0200 byte message. HostCall sends it over a TCP socket on a background coroutine, and
 * cast210 cuts the hex-encoded reply at fixed offsets. If the reply's bitmap carries field 38,
 * create320 builds a 0320 message from the same ISO8583 values plus reply data and stores it
 * locally; otherwise the decline goes straight back. The caller hears only through
 * getTlvData.responseFromServer, "1" or "2". The lateinit fields are written by MakeTransaction
 * and cast210 and read by create320, so one instance serves one transaction in that order.
 */
package com.example.l2kernel.main

import android.content.Context
import com.eldetec.digikhata.activity.wallet.appendIsoFieldBytes
import com.example.l2kernel.callback.getTlvData
import com.example.l2kernel.model.TransactionData
import com.example.l2kernel.model.transactionrecord
import com.example.l2kernel.record.MessageClient
import com.example.l2kernel.util.ISOConfig
import com.example.l2kernel.util.PreferenceManager
import com.example.l2kernel.util.utils
import com.example.softtest.isomessage.FIELDS
import com.example.softtest.isomessage.ISO8583
import com.example.softtest.util.TagExtractor
import com.example.softtest.util.TerminalConfig
import com.google.gson.Gson
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Per-transaction state. The constructor fills the card and terminal values, MakeTransaction sets
 * entryMode, and cast210 fills the reply values that create320 later reads.
 */
class ManualKeyTransaction {
    /**
     * Used only to read the stored batch number and to open the message database in cast210 and
     * create320.
     */
    private var dbContext: Context

    /**
     * Hex text packed into the first bytes of the 0200 request, right after the length header.
     */
    private  var TPDU: String = ISOConfig.TPDU
    /**
     * Request type for the outgoing message; create320 uses its own "0320" instead.
     */
    private  var messageType: String = "0200"
    private  var iso8583: ISO8583? = null

    /**
     * Field numbers handed to utils.createBitmap. The fields appended after the bitmap must match
     * this list and its ascending order, or the host misreads every field that follows.
     */
    private lateinit var requiredFields: List<Int>

    /**
     * The lateinit values below stay unset until cast210 parses a reply. Reading one earlier
     * throws UninitializedPropertyAccessException, so create320 must only run after cast210 has
     * assigned them.
     */
    private lateinit var STAN: String
    private lateinit var RNN: String
    private lateinit var AuthNumber: String
    private lateinit var Date: String
    private lateinit var Time: String
    private lateinit var ResponseCode: String
    private lateinit var batchNumber: String
    private lateinit var SettlementStatus: String
    /**
     * Set in MakeTransaction to "0010" without a PIN block or "0011" with one. It is read back in
     * create320 for the stored record.
     */
    private lateinit var entryMode: String

    /**
     * Raw card, amount and terminal values from the constructor, reused unchanged in each message
     * this class builds.
     */
    private var PAN: String;
    private var exp: String;
    private var TC: String;
    private var TAmount: String;
    private var MerchantID: String;
    private var TerminalID: String;

    /**
     * Public and preset, so a caller can change them before the reply arrives. They are copied
     * as-is into the TransactionData JSON.
     */
    var CradScheme: String = "Master Card";
    var Transaciontype: String = "Sales";
    /**
     * Nothing in this class assigns AID or ApplicationCrypto, so they reach TransactionData as
     * empty strings.
     */
    private var AID: String = "";
    private var ApplicationCrypto:String ="";
    private var CardNumber:String="";
    private var expdate:String="";
    /**
     * Only stores values and builds no message. The STAN argument lands in TC, and the pb argument
     * is not kept; the PIN block is passed again to MakeManualKeyTransaction.
     */
    constructor(pan: String,expDate:String,amount:String,pb:String,STAN:String,mID:String,tID:String,context: Context) {
        this.dbContext = context

        this.PAN = pan;
        this.exp = expDate;
        // TC is later written as "00"+TC; a four-digit counter such as 1234 becomes field 11 value
        // 001234.
        this.TC = STAN;
        this.TAmount = amount;
        this.MerchantID = mID;
        this.TerminalID = tID;

        // CardNumber and expdate copy pan and expDate. create320 builds field 2 from CardNumber
        // and field 14 from its expdate argument, while the stored record uses PAN.
        this.CardNumber=pan;
        this.expdate=expDate;
    }

    /**
     * Sends one framed request and turns the reply, or its absence, into a callback. The method
     * returns before any network work starts.
     */
    fun HostCall(request: ByteArray, ioMessage: ISO8583, callback: getTlvData) {
    val address = ISOConfig.ip
        val port = ISOConfig.port
        // Work runs on a Dispatchers.IO thread, so every callback from here, cast210 and create320
        // runs off the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            try {

                // Log only the size; the request carries card data and the PIN block
                TerminalConfig.Loger("requestdata", "${request.size} bytes")

                // Hex copy of the whole request, length header included, passed through cast210 to
                // create320 as message200.
                val tcpmessage = utils.byteArrayToHexString(request)

                // Create a Socket to connect to the server
                Socket(address, port).use { socket ->

                // Get the output stream from the socket to send the array
                val outputStream: OutputStream = socket.getOutputStream()

                // Get the input stream from the socket to read the response
                val inputStream: InputStream = socket.getInputStream()

                // Send request
                outputStream.write(request)
                outputStream.flush()


                // Read response
                val buffer = ByteArray(1024)
                // A single read of at most 1024 bytes. Only what arrives in that first chunk is
                // parsed; no length header is consulted and nothing is read after it.
                val bytesRead = inputStream.read(buffer)
                if (bytesRead != -1) {
                    // Each byte becomes two uppercase hex digits, so bytes 0x02 0x10 give "0210".
                    // cast210's offsets count these characters, two per byte.
                    val response = buffer.take(bytesRead)
                        .joinToString(separator = "") { byte -> "%02X".format(byte) }
                    TerminalConfig.Loger("MDM", "Response from server: $response")

                    // Parsing runs inside the socket's use block, so the socket stays open until
                    // cast210, and create320 if reached, return.
                    cast210(response,tcpmessage, ioMessage, callback)

                } else {
                    // -1 means the host closed the stream before sending anything. The caller gets
                    // status "2" with code "3937" and no data.
                    callback.responseFromServer("2", "3937", "")
                }

                // Close streams and socket
                outputStream.close()
                inputStream.close()
                socket.close()
                }

            } catch (e: Exception) {
                // Any failure to connect, write or read, or any exception thrown while parsing the
                // reply, ends here with status "2" and code "3938".
                callback.responseFromServer("2", "3938", "")
                e.printStackTrace()
            }
        }
    }
    /**
     * Entry point for the caller. The ISO8583 it assigns is not the one used for sending;
     * MakeTransaction builds and passes its own.
     */
    fun MakeManualKeyTransaction(pb: String, callback: getTlvData) {
        iso8583 = ISO8583()
            MakeTransaction(pb, callback)
    }


    /**
     * pb == "0" means no PIN block. That branch leaves field 52 out of the bitmap and the body and
     * sends entry mode 0010. Any other value is treated as a hex PIN block and appended as field
     * 52 with entry mode 0011. Both branches then frame the message and call HostCall.
     */
    fun MakeTransaction(pb:String, callback: getTlvData) {
        val arrayResStr = ISO8583()
        // The STAN with "00" prepended, run through paddMIDTID. It becomes the field 62 data in
        // both branches and again in create320.
        val DataField55 = utils.paddMIDTID("00"+TC)
            if (pb == "0") {
                arrayResStr.saveValue(FIELDS.F2_PAN, PAN)
                arrayResStr.saveValue(FIELDS.F3_ProcessCode, "000000")
                arrayResStr.saveValue(FIELDS.F4_AmountTransaction, TagExtractor.formatAmount(TAmount))
                arrayResStr.saveValue(FIELDS.F11_STAN, "00"+TC)
                arrayResStr.saveValue(FIELDS.F14_ExpirationDate, exp)
                arrayResStr.saveValue(FIELDS.F22_EntryMode, "0010")
                entryMode="0010";
                arrayResStr.saveValue(FIELDS.F24_NII_FunctionCode, ISOConfig.NII)
                arrayResStr.saveValue(FIELDS.F25_POS_ConditionCode, "00")
                arrayResStr.saveValue(FIELDS.F41_CA_TerminalID, utils.paddMIDTID(TerminalID))
                arrayResStr.saveValue(FIELDS.F42_CA_ID, utils.paddMIDTID(MerchantID))
                // Saved even in the no-PIN branch, but field 52 is absent from requiredFields
                // below, so neither the bitmap nor the body carries it.
                arrayResStr.saveValue(FIELDS.F52_PIN, pb)
                arrayResStr.saveValue(FIELDS.F53_SecurityControlInfo, "0003207001900000")
                arrayResStr.saveValue(FIELDS.F62_Reserved_Private,DataField55)

                // Twelve fields, without 52. The bitmap built from this list must agree with the
                // appends below.
                requiredFields = listOf(
                    FIELDS.F2_PAN.no,
                    FIELDS.F3_ProcessCode.no,
                    FIELDS.F4_AmountTransaction.no,
                    FIELDS.F11_STAN.no,
                    FIELDS.F14_ExpirationDate.no,
                    FIELDS.F22_EntryMode.no,
                    FIELDS.F24_NII_FunctionCode.no,
                    FIELDS.F25_POS_ConditionCode.no,
                    FIELDS.F41_CA_TerminalID.no,
                    FIELDS.F42_CA_ID.no,
                    FIELDS.F53_SecurityControlInfo.no,
                    FIELDS.F62_Reserved_Private.no
                )
                // Field 2 is written by hand, not through appendIsoFieldBytes. The PAN length's
                // decimal digits go through the hex packer, so a 16-digit PAN gives the text "16"
                // before packing, followed by the PAN digits packed two per byte.
                val requiredLength = PAN.length.toString()
                val requiredLengthHex = utils.hexStringToByteArray(requiredLength)
                val requiredDataHex = utils.hexStringToByteArray(PAN)

                // The bitmap goes out as hex text from utils.createBitmap, packed to bytes right
                // after the message type.
                val bitmap = utils.createBitmap(requiredFields)
                // Byte order of the body: TPDU, message type, bitmap, field 2 length and digits,
                // then each field in ascending number.
                var message = utils.hexStringToByteArray(TPDU)

                message += utils.hexStringToByteArray(messageType)
                message += utils.hexStringToByteArray(bitmap)
                message += requiredLengthHex
                message += requiredDataHex

                // Append the field 3 data
                message = arrayResStr.appendIsoFieldBytes(
                    FIELDS.F3_ProcessCode,
                    utils,
                    message
                )


                // Append the field 4 data
                message = arrayResStr.appendIsoFieldBytes(
                    FIELDS.F4_AmountTransaction,
                    utils,
                    message
                )

                // Each appendIsoFieldBytes call adds the value saved on arrayResStr for that
                // field, in the format that helper applies, and returns the longer array. Skipping
                // one shifts every later field.
                message = arrayResStr.appendIsoFieldBytes(
                    FIELDS.F11_STAN,
                    utils,
                    message
                )

                message = arrayResStr.appendIsoFieldBytes(
                    FIELDS.F14_ExpirationDate,
                    utils,
                    message
                )
                message = arrayResStr.appendIsoFieldBytes(
                    FIELDS.F22_EntryMode,
                    utils,
                    message
                )
                message = arrayResStr.appendIsoFieldBytes(
                    FIELDS.F24_NII_FunctionCode,
                    utils,
                    message
                )
                message = arrayResStr.appendIsoFieldBytes(
                    FIELDS.F25_POS_ConditionCode,
                    utils,
                    message
                )
                message = arrayResStr.appendIsoFieldBytes(
                    FIELDS.F41_CA_TerminalID,
                    utils,
                    message
                )
                message = arrayResStr.appendIsoFieldBytes(
                    FIELDS.F42_CA_ID,
                    utils,
                    message
                )
                message = arrayResStr.appendIsoFieldBytes(
                    FIELDS.F53_SecurityControlInfo,
                    utils,
                    message
                )

            // Two fixed bytes 00 06 written directly ahead of the field 62 data, not taken from
            // arrayResStr.
            message += utils.hexStringToByteArray("0006")

                message = arrayResStr.appendIsoFieldBytes(
                    FIELDS.F62_Reserved_Private,
                    utils,
                    message
                )
                // The length header counts only the bytes built so far: TPDU through field 62, not
                // the header itself.
                val messageLength = message.size
                val messageLengthHex: String =
                    (utils.decimalToHexadecimal(messageLength)).toString()
                // decimalToHexadecimal turns the count into hex text, so a 60-byte body gives
                // "3C". paddedNumber widens that text before it is packed and put in front of the
                // message.
                val messageLengthNew: String = utils.paddedNumber(messageLengthHex)
            val messageLengthWithHeader: ByteArray =
                utils.hexStringToByteArray(messageLengthNew)
            val combinedMessage: ByteArray = messageLengthWithHeader + message

                // Also passes arrayResStr on, so create320 can reuse the same saved field values
                // for the 0320 message.
                HostCall(combinedMessage, arrayResStr, callback)

            }else{
                // PIN branch: same fields as above plus field 52, which is listed in the bitmap
                // and appended between fields 42 and 53.
                entryMode="0011";
                arrayResStr.saveValue(FIELDS.F2_PAN, PAN)
                arrayResStr.saveValue(FIELDS.F3_ProcessCode, "000000")
                arrayResStr.saveValue(FIELDS.F4_AmountTransaction, TagExtractor.formatAmount(TAmount))
                arrayResStr.saveValue(FIELDS.F11_STAN, "00"+TC)
                arrayResStr.saveValue(FIELDS.F14_ExpirationDate, exp)
                arrayResStr.saveValue(FIELDS.F22_EntryMode, "0011")
                arrayResStr.saveValue(FIELDS.F24_NII_FunctionCode, ISOConfig.NII)
                arrayResStr.saveValue(FIELDS.F25_POS_ConditionCode, "00")
                arrayResStr.saveValue(FIELDS.F41_CA_TerminalID, utils.paddMIDTID(TerminalID))
                arrayResStr.saveValue(FIELDS.F42_CA_ID, utils.paddMIDTID(MerchantID))
                arrayResStr.saveValue(FIELDS.F52_PIN, pb)
                arrayResStr.saveValue(FIELDS.F53_SecurityControlInfo, "0003207001900000")
                arrayResStr.saveValue(FIELDS.F62_Reserved_Private,DataField55)


                // Thirteen fields, with 52 in its ascending place between 42 and 53.
                requiredFields = listOf(
                    FIELDS.F2_PAN.no,
                    FIELDS.F3_ProcessCode.no,
                    FIELDS.F4_AmountTransaction.no,
                    FIELDS.F11_STAN.no,
                    FIELDS.F14_ExpirationDate.no,
                    FIELDS.F22_EntryMode.no,
                    FIELDS.F24_NII_FunctionCode.no,
                    FIELDS.F25_POS_ConditionCode.no,
                    FIELDS.F41_CA_TerminalID.no,
                    FIELDS.F42_CA_ID.no,
                    FIELDS.F52_PIN.no,
                    FIELDS.F53_SecurityControlInfo.no,
                    FIELDS.F62_Reserved_Private.no

                )
                val requiredLength = PAN.length.toString()
                val requiredLengthHex = utils.hexStringToByteArray(requiredLength)
                val requiredDataHex = utils.hexStringToByteArray(PAN)

                val bitmap = utils.createBitmap(requiredFields)
                var message = utils.hexStringToByteArray(TPDU)

                message += utils.hexStringToByteArray(messageType)
                message += utils.hexStringToByteArray(bitmap)
                message += requiredLengthHex
                message += requiredDataHex

                // Append the field 3 data
                message = arrayResStr.appendIsoFieldBytes(
                    FIELDS.F3_ProcessCode,
                    utils,
                    message
                )


                // Append the field 4 data
                message = arrayResStr.appendIsoFieldBytes(
                    FIELDS.F4_AmountTransaction,
                    utils,
                    message
                )

                message = arrayResStr.appendIsoFieldBytes(
                    FIELDS.F11_STAN,
                    utils,
                    message
                )

                message = arrayResStr.appendIsoFieldBytes(
                    FIELDS.F14_ExpirationDate,
                    utils,
                    message
                )
                message = arrayResStr.appendIsoFieldBytes(
                    FIELDS.F22_EntryMode,
                    utils,
                    message
                )
                message = arrayResStr.appendIsoFieldBytes(
                    FIELDS.F24_NII_FunctionCode,
                    utils,
                    message
                )
                message = arrayResStr.appendIsoFieldBytes(
                    FIELDS.F25_POS_ConditionCode,
                    utils,
                    message
                )
                message = arrayResStr.appendIsoFieldBytes(
                    FIELDS.F41_CA_TerminalID,
                    utils,
                    message
                )
                message = arrayResStr.appendIsoFieldBytes(
                    FIELDS.F42_CA_ID,
                    utils,
                    message
                )

                // Field 52 is pb's hex digits packed as-is, with no length prefix. pb must
                // therefore already be an even-length hex string.
                message += utils.hexStringToByteArray(pb)

                message = arrayResStr.appendIsoFieldBytes(
                    FIELDS.F53_SecurityControlInfo,
                    utils,
                    message
                )

                // Same fixed 00 06 bytes before field 62 as in the no-PIN branch.
                message += utils.hexStringToByteArray("0006")

                message = arrayResStr.appendIsoFieldBytes(
                    FIELDS.F62_Reserved_Private,
                    utils,
                    message
                )

                // Framing identical to the no-PIN branch: the body length in hex, widened by
                // paddedNumber, packed and placed first.
                val messageLength = message.size
                val messageLengthHex: String =
                    (utils.decimalToHexadecimal(messageLength)).toString()
                val messageLengthNew: String = utils.paddedNumber(messageLengthHex)
                val messageLengthWithHeader: ByteArray =
                    utils.hexStringToByteArray(messageLengthNew)
                val combinedMessage: ByteArray = messageLengthWithHeader + message
                HostCall(combinedMessage, arrayResStr, callback)
            }

    }

    /**
     * Reads the hex reply at fixed character offsets, two per byte. The bitmap decides between two
     * layouts: with field 38 it records the result and hands on to create320. Without it, the
     * caller gets status "2" and the response code at once.
     */
    fun cast210(
        message: String,
        request: String,
        ioMessage: ISO8583,
        callBack: getTlvData
    ) {

        TerminalConfig.Loger("message", message)

        // 34 hex characters cover the header pieces and the 16-character bitmap. Anything shorter
        // is rejected with code "3938" before any substring call.
        if (message.length < 34) {
            callBack.responseFromServer("2", "3938", "")
            return
        }

        // Characters 0–4, then 4–14 and 14–18 below, are split off only to be logged. Nothing
        // decides on their values.
        val MTI: String = message.substring(0, 4);

        // TPDU first 10 chars
        val TPDU: String = message.substring(4, 14);

        // Response Message Header following TPDU
        val ResMSGHeader: String = message.substring(14, 18);

        // Characters 18–34, eight bytes, are the bitmap that utils.parseISO8583Bitmap turns into
        // the set of field numbers present.
        val bitMap: String = message.substring(18, 34);
        val bitcheck = utils.parseISO8583Bitmap(bitMap);

        // Minimum lengths equal the last offset read in each layout: 100 with field 38 (response
        // code at 96–100), 88 without (response code at 84–88). Longer replies are accepted and
        // the extra characters ignored.
        if (message.length < (if (bitcheck.contains(38)) 100 else 88)) {
            callBack.responseFromServer("2", "3938", "")
            return
        }

        // Only the presence of field 38, the auth ID, picks the approval path. The response code's
        // value is never compared here.
        if (bitcheck.contains(38)) {
            // Processing Code 6 length start after the bitmap
            val PC: String = message.substring(34, 40);

            // STAN next 6 length start after processing code...
            val STAN: String = message.substring(40, 46);

            // Transaction Time next 6 length start after STAN
            val TT: String = message.substring(46, 52);

            // Transaction Date next 4 length start after Transaction Time
            val TD: String = message.substring(52, 56);

            // Condition code next 4 length start after Transaction Date
            val CC: String = message.substring(56, 60);

            // RNN next 24 length start after Condition code
            val RNN: String = message.substring(60, 84);

            // Auth Number next 12 length start after RNN
            val AN: String = message.substring(84, 96);

            // Response code next 4 length start after Auth Number
            val RCS: String = message.substring(96, 100);

            this.STAN = STAN;
            this.RNN = RNN;
            this.AuthNumber = AN;
            this.Date = TD;
            this.Time = TT;
            // The batch number is read from preferences each time a reply is handled, not at
            // construction.
            this.batchNumber = PreferenceManager.getBatchNo(dbContext, "batch");
            this.ResponseCode = RCS;
            // The same fixed "510" is written on both paths and goes into the JSON.
            this.SettlementStatus = "510";

            utils.hexToAscii(this.STAN!!)
            // RNN, auth number and response code are turned from hex into text for the JSON; the
            // shared fields keep the raw hex.
            val RNN1 = utils.hexToAscii(this.RNN!!)
            val AuthNumber1 = utils.hexToAscii(this.AuthNumber!!)
            val RespCode = utils.hexToAscii(this.ResponseCode!!)

            // STAN, date and time go in as raw hex digits, unlike RNN1, AuthNumber1 and RespCode.
            val dataToStore = TransactionData(
                this.MerchantID,
                this.TerminalID,
                STAN,
                RNN1,
                AuthNumber1,
                TD,
                TT,
                this.CradScheme,
                this.Transaciontype,
                AID,
                ApplicationCrypto,
                CardNumber,
                expdate,
                this.TAmount,
                this.batchNumber,
                RespCode,
                this.SettlementStatus
            )

            TerminalConfig.Loger(
                "message210",
                "$MTI $TPDU $ResMSGHeader $bitMap $PC $STAN $TT $TD $CC $RNN $AN $RCS"
            )
            TerminalConfig.Loger("JSON", Gson().toJson(dataToStore));
            // This JSON is what the caller finally receives as data with status "1" from
            // create320.
            val printdata = Gson().toJson(dataToStore);
            // Passes raw hex time, date, RNN, auth number and response code, this.expdate as
            // typed, the request hex, the reply hex and the JSON.
            create320(callBack, ioMessage, TT, TD, expdate, RNN, AN, printdata, request, message, RCS)

        } else {

            // Processing Code 6 length start after the bitmap
            val PC: String = message.substring(34, 40);

            // STAN next 6 length start after processing code...
            val STAN: String = message.substring(40, 46);

            // Transaction Time next 6 length start after STAN
            val TT: String = message.substring(46, 52);

            // Transaction Date next 4 length start after Transaction Time
            val TD: String = message.substring(52, 56);

            // Condition code next 4 length start after Transaction Date
            val CC: String = message.substring(56, 60);

            // RNN next 24 length start after Condition code
            val RNN: String = message.substring(60, 84);

            // Response code next 4 length start after RNN
            val RCS: String = message.substring(84, 88);

            TerminalConfig.Loger(
                "message210-failed",
                "$MTI $TPDU $ResMSGHeader $bitMap $PC $STAN $TT $TD $CC $RNN $RCS"
            )

            this.STAN = STAN;
            this.RNN = RNN;
            // Empty because this layout has no field 38. The JSON below also carries "" for the
            // auth number.
            this.AuthNumber = ""
            this.Date = TD;
            this.Time = TT;
            this.batchNumber = PreferenceManager.getBatchNo(dbContext, "batch");
            this.ResponseCode = RCS;
            this.SettlementStatus = "510";

            utils.hexToAscii(this.STAN!!)
            val RNN1 = utils.hexToAscii(this.RNN!!)
            utils.hexToAscii(this.AuthNumber!!)
            val RespCode = utils.hexToAscii(this.ResponseCode!!)

            val dataToStore = TransactionData(
                this.MerchantID,
                this.TerminalID,
                STAN,
                RNN1,
                "",
                TD,
                TT,
                this.CradScheme,
                this.Transaciontype,
                AID,
                ApplicationCrypto,
                CardNumber,
                expdate,
                this.TAmount,
                this.batchNumber,
                RespCode,
                this.SettlementStatus
            )

            // The decline path stores nothing. The code passed is the raw four hex characters of
            // the reply's response code, not the converted RespCode.
            callBack.responseFromServer("2", RCS, Gson().toJson(dataToStore))

        }

    }

    /**
     * Builds a 0320 message from the request's saved fields plus reply data and stores it with the
     * reply. It does not send it, and it reports approval right away. It relies on the lateinit
     * fields set by MakeTransaction and cast210.
     */
    fun create320(
        callBack: getTlvData,
        io8583: ISO8583,
        time: String,
        date: String,
        expdate: String,
        RNN: String,
        authResponse: String,
        tData: String,
        message200: String,
        message210: String,
        status:String
    ) {
        // Local TPDU and message type replace the class's 0200 values in this message only.
        val TPDU = ISOConfig.TPDU
        val MessageType = "0320"
        // Adds fields 12, 13, 14, 37 and 38 from the reply and card, and leaves out 52 and 53.
        val requiredFields = listOf(
            FIELDS.F2_PAN.no,
            FIELDS.F3_ProcessCode.no,
            FIELDS.F4_AmountTransaction.no,
            FIELDS.F11_STAN.no,
            FIELDS.F12_LocalTime.no,
            FIELDS.F13_LocalDate.no,
            FIELDS.F14_ExpirationDate.no,
            FIELDS.F22_EntryMode.no,
            FIELDS.F24_NII_FunctionCode.no,
            FIELDS.F25_POS_ConditionCode.no,
            FIELDS.F37_RRN.no,
            FIELDS.F38_AuthIdResponse.no,
            FIELDS.F41_CA_TerminalID.no,
            FIELDS.F42_CA_ID.no,
            FIELDS.F62_Reserved_Private.no
        )
        // Field 2 is built the same way as in MakeTransaction, but from CardNumber.
        val requiredLength = CardNumber.length.toString()
        val requiredLengthHex = utils.hexStringToByteArray(requiredLength)
        val requiredDataHex = utils.hexStringToByteArray(CardNumber)
        val bitmap = utils.createBitmap(requiredFields)
        var message = utils.hexStringToByteArray(TPDU)
        message += utils.hexStringToByteArray(MessageType)
        message += utils.hexStringToByteArray(bitmap)
        message += requiredLengthHex
        message += requiredDataHex

        // Append the field 3 data
        message = io8583.appendIsoFieldBytes(
            FIELDS.F3_ProcessCode,
            utils,
            message
        )

        // Append the field 4 data
        message = io8583.appendIsoFieldBytes(
            FIELDS.F4_AmountTransaction,
            utils,
            message
        )

        message = io8583.appendIsoFieldBytes(
            FIELDS.F11_STAN,
            utils,
            message
        )

        // Fields 12, 13 and 14 are the reply's raw time and date hex and the keyed expiry, packed
        // as-is with no length prefix.
        message += utils.hexStringToByteArray(time)
        message += utils.hexStringToByteArray(date)
        message += utils.hexStringToByteArray(expdate)
        message = io8583.appendIsoFieldBytes(
            FIELDS.F22_EntryMode,
            utils,
            message
        )
        message = io8583.appendIsoFieldBytes(
            FIELDS.F24_NII_FunctionCode,
            utils,
            message
        )
        message = io8583.appendIsoFieldBytes(
            FIELDS.F25_POS_ConditionCode,
            utils,
            message
        )

        // Fields 37 and 38 are the reply's raw hex slices, 12 and 6 bytes, copied back in as
        // received.
        message += utils.hexStringToByteArray(RNN)
        message += utils.hexStringToByteArray(authResponse)

        message = io8583.appendIsoFieldBytes(
            FIELDS.F41_CA_TerminalID,
            utils,
            message
        )
        message = io8583.appendIsoFieldBytes(
            FIELDS.F42_CA_ID,
            utils,
            message
        )

        // The same fixed 00 06 bytes precede field 62 as in the 0200 request.
        message += utils.hexStringToByteArray("0006")

        message = io8583.appendIsoFieldBytes(
            FIELDS.F62_Reserved_Private,
            utils,
            message
        )

        // Framed like the 0200 request: the body length in hex, widened, packed and put in front.
        val messageLength = message.size
        val messageLengthHex: String = (utils.decimalToHexadecimal(messageLength)).toString()
        val messageLengthNew: String = utils.paddedNumber(messageLengthHex)
        val messageLengthWithHeader: ByteArray = utils.hexStringToByteArray(messageLengthNew)
        val combinedMessage: ByteArray = messageLengthWithHeader + message
        // Only the size is logged; the message carries the card number and expiry.
        TerminalConfig.Loger("message320", "${combinedMessage.size} bytes")
        val reqtransaction320 = utils.byteArrayToHexString(combinedMessage)
        // MessageClient.getDatabase gives the database whose messageDao receives the record below.
        val dbClient = MessageClient.getDatabase(dbContext)
        // The batch number is read again here rather than taken from this.batchNumber set moments
        // earlier in cast210.
        val batchNumber = PreferenceManager.getBatchNo(dbContext, "batch")
        // The sent request is not kept: it holds the card data and any PIN block
        val updateData = transactionrecord(0,
            "",
            message210,
            reqtransaction320,
            "",
            batchNumber,
            TAmount,
            PAN,
            STAN,
            Time,
            Date,
            expdate,
            entryMode,
            this.RNN,
            status,
            "1"
        )
        // The insert runs in its own coroutine and is not awaited. The caller may see approval
        // before the record is written, and a failed insert never reaches the callback.
        GlobalScope.launch {
            dbClient.messageDao().insertMessage(updateData)
        }
        // Approval is reported with the TransactionData JSON built in cast210, after the 0320 is
        // stored rather than sent.
        callBack.responseFromServer("1", "", tData)
    }

}
