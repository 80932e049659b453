/*
 * Runs one contactless card sale against the host over ISO 8583. isoMessage packs the card's EMV
 * TLV values into a 0200 request, and HostCall sends it over a TCP socket on an IO coroutine.
 * HostCall passes the reply to cast210, which cuts the 0210 hex at fixed offsets. When the reply
 * carries field 38, create320 turns the approval into a 0320, saves it through MessageClient's
 * database and reports "1"; otherwise the response code is reported with "2". The ISO8583 object
 * filled for the request travels down this chain so the 0320 reuses its values, and getDE55 must
 * run before any reply is parsed because it sets the card fields that cast210 and create320 read.
 */
package com.example.l2kernel.main

import android.content.Context

import com.eldetec.digikhata.activity.wallet.appendIsoFieldBytes
import com.example.l2kernel.callback.getTlvData
import com.example.l2kernel.model.TlvData
import com.example.l2kernel.model.TransactionData
import com.example.l2kernel.model.transactionrecord
import com.example.l2kernel.record.MessageClient
import com.example.l2kernel.record.MessageRecord
import com.example.l2kernel.util.ISOConfig
import com.example.l2kernel.util.PreferenceManager
import com.example.l2kernel.util.utils
import com.example.softtest.isomessage.FIELDS
import com.example.softtest.isomessage.ISO8583
import com.example.softtest.util.TerminalConfig
import com.google.gson.Gson

import java.net.Socket

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds per-transaction state in lateinit fields that are filled by different steps. Reading one
 * before its step has run throws UninitializedPropertyAccessException, so the fields are only
 * usable once the ContactlessTransaction flow has reached the step that sets them.
 */
class HostDecisionContactless(context: Context) {
    lateinit var tlv: String
    var dbContext = context
    val db: MessageRecord = MessageClient.getDatabase(dbContext)
    /**
     * Set by ContactlessTransaction and read again by create320 for the track 2 and ICC data of
     * the 0320.
     */
    private lateinit var tlvData: TlvData
    private lateinit var MerchantID: String
    private lateinit var TerminalID: String
    lateinit var Amount: String
    /**
     * STAN, RNN, AuthNumber, Date, Time, batchNumber, ResponseCode and SettlementStatus are all
     * set by cast210 from the host reply; STAN and RNN keep the raw hex form of the reply.
     */
    private lateinit var STAN: String
    private lateinit var RNN: String
    private lateinit var AuthNumber: String
    private lateinit var Date: String
    private lateinit var Time: String
    private lateinit var CardNumber: String
    /**
     * AID, ApplicationCrypto, CardNumber and expdate are set only as a side effect of getDE55.
     */
    private lateinit var AID: String
    private lateinit var expdate: String
    private lateinit var batchNumber: String
    private lateinit var ResponseCode: String
    private lateinit var SettlementStatus: String
    private lateinit var ApplicationCrypto: String
    /**
     * Fixed values copied into every TransactionData JSON built by cast210; nothing in this class
     * changes them.
     */
    var CradScheme: String ="Master Card"
    var Transaciontype: String ="Sales"
    private var iso8583: ISO8583? =null
    private lateinit var entryMode: String


    /**
     * Entry point: stores the card data and the terminal and merchant IDs, then builds and sends
     * the 0200 through isoMessage. pb is the PIN block, or "0" when there is none, and it decides
     * the entry mode and whether field 52 is sent.
     */
    fun ContactlessTransaction(context: Context, callBack: getTlvData, tlvData:TlvData, pb:String, TID:String, MID:String, amount:String){
        iso8583 = ISO8583()
        this.tlvData=tlvData
        MerchantID=MID
        TerminalID=TID
        isoMessage(tlvData,pb,TID,MID,callBack)
        Amount=amount
    }
    /**
     * Sends the framed request and forwards the reply. It returns at once, and the result arrives
     * only through callBack, which is invoked from a Dispatchers.IO thread.
     */
    fun HostCall(request: ByteArray, callBack: getTlvData, message: ISO8583) {
        var iso: ISO8583 = message
        val ip = ISOConfig.ip
        val port = ISOConfig.port

        // Launch a coroutine on the IO dispatcher
        GlobalScope.launch(Dispatchers.IO) {
            try {

                TerminalConfig.Loger("Request", utils.byteArrayToHexString(request))
                val str = utils.byteArrayToHexString(request)
                // The socket is opened inside the try, so a refused or unreachable host reaches
                // the catch below and is reported as code 3938.
                Socket(ip, port).use { socket ->
                val outputStream = socket.getOutputStream()
                outputStream.write(request)
                outputStream.flush()
                val inputStream = socket.getInputStream()

                val buffer = ByteArray(1024)
                // Only this single read is made, so cast210 sees just the bytes it returns, at
                // most 1024.
                val bytesRead: Int = inputStream.read(buffer)
                // -1 means the host closed the connection without sending anything; that is
                // reported as failure code 3937 with empty data.
                if (bytesRead != -1) {
                    val receivedBytes = buffer.take(bytesRead)
                    val receivedHex = receivedBytes.joinToString("") {
                        String.format("%02X", it)
                    }

                    TerminalConfig.Loger("MDM","Response from server: $receivedHex")
                    cast210(receivedHex,str,callBack,iso)
                }else{
                    callBack.responseFromServer("2", "3937", "")
                }
                outputStream.close()
                inputStream.close()
                socket.close()
                }
            }catch (e: Exception){
                // cast210 and create320 run inside this try, so an exception from connecting, from
                // I/O or from their fixed-offset parsing ends here as failure code 3938.
                callBack.responseFromServer("2", "3938", "")
                e.printStackTrace()
            }
        }
    }
    /**
     * Parses the reply as a hex string at fixed offsets, which assumes exactly this field layout
     * with no other fields present: 4 hex digits of length, 10 of TPDU, 4 of header and 16 of
     * bitmap. Then come fields 3, 11, 12, 13 and 14 at 6, 6, 6, 4 and 4 digits, and field 37 as 24
     * digits (12 ASCII bytes). A shorter reply makes substring throw, which HostCall reports as
     * 3938.
     */
    fun cast210(message: String, request: String, callBack: getTlvData, ioMessage: ISO8583){
        TerminalConfig.Loger("message",message)
        var Start : String= message.substring(0,4)
        var TPDU : String= message.substring(4,14)
        var Header : String= message.substring(14,18)
        var Bitmap: String= message.substring(18,34)
        var bitmaparray =utils.parseISO8583Bitmap(Bitmap)
        // Bit 38 in the bitmap selects the approved path. There, field 38 takes hex 84..96 and
        // field 39 moves to 96..100; without it, field 39 sits at 84..88.
        if(bitmaparray.contains(38)) {
            var field3 : String= message.substring(34,40)
            var field11 : String= message.substring(40,46)
            var field12 : String= message.substring(46,52)
            var field13 : String= message.substring(52,56)
            var field14 : String= message.substring(56,60)
            var field37 : String= message.substring(60,84)
            var field38 : String= message.substring(84,96)
            var field39 : String= message.substring(96,100)
            val targetForm = Start+" "+TPDU+" "+Header+" "+Bitmap+" "+field3+" "+field11+" "+field12+" "+field13+" "+field14+" "+field37+" "+field38+" "+field39
            TerminalConfig.Loger("message210",targetForm)
            // The class fields keep the raw hex, while the JSON gets ASCII forms of fields 37, 38
            // and 39; STAN, date and time go into it as hex digits.
            STAN=field11
            RNN=field37
            AuthNumber=field38
            Date=field13
            Time=field12
            // The batch number is read from preferences under the key "batch" when the reply is
            // parsed, not when the request was sent.
            batchNumber= PreferenceManager.getBatchNo(dbContext, "batch")
            ResponseCode=field39
            SettlementStatus="510"
            var stan =utils.hexToAscii(STAN)
            var rnn =utils.hexToAscii(field37)
            var authnum =utils.hexToAscii(field38)
            var resopnsecode =utils.hexToAscii(ResponseCode)
            var JsonData=TransactionData(MerchantID,TerminalID,field11,rnn,authnum,Date,Time,CradScheme,Transaciontype,AID,ApplicationCrypto,CardNumber,expdate,Amount,batchNumber,resopnsecode,SettlementStatus)

            val gson =  Gson()
            val tlvString = gson.toJson(JsonData)

            // create320 receives the hex of fields 12, 13, 37, 38 and 39 exactly as cut from the
            // host reply, plus the reply hex, which is stored with the record.
            create320(callBack,ioMessage,field12,field13,expdate,field37,field38,tlvString,request,message,field39)
        }else{
            // Declined path: with no field 38, no 0320 is built and nothing is stored, but the
            // JSON is still passed to the callback.
            var field3 : String= message.substring(34,40)
            var field11 : String= message.substring(40,46)
            var field12 : String= message.substring(46,52)
            var field13 : String= message.substring(52,56)
            var field14 : String= message.substring(56,60)
            var field37 : String= message.substring(60,84)
            var field39 : String= message.substring(84,88)
            var response =utils.hexToAscii(field37)
            val targetForm = Start+" "+TPDU+" "+Header+" "+Bitmap+" "+field3+" "+field11+" "+field12+" "+field13+" "+field14+" "+response+" "+utils.hexToAscii(field39)
            TerminalConfig.Loger("message210-failed",targetForm)
            STAN=field11
            RNN=field37
            AuthNumber=""
            Date=field13
            Time=field12
            batchNumber=PreferenceManager.getBatchNo(dbContext, "batch")
            ResponseCode=field39
            SettlementStatus="510"
            var stan =utils.hexToAscii(STAN)
            var rnn =utils.hexToAscii(field37)
            var authnum =""
            var resopnsecode =utils.hexToAscii(ResponseCode)
            var JsonData=TransactionData(MerchantID,TerminalID,field11,rnn,authnum,Date,Time,CradScheme,Transaciontype,AID,ApplicationCrypto,CardNumber,expdate,Amount,batchNumber,resopnsecode,SettlementStatus)

            val gson =  Gson()
            val tlvString = gson.toJson(JsonData)
            // Result "2" carries the raw hex of field 39, the same form the approved path passes
            // as status.
            callBack. responseFromServer("2", field39, tlvString)
        }
    }
    /**
     * Builds the 0320 for an approved sale, stores it with the reply and reports success. Fields
     * 3, 4, 11, 22, 24, 25, 41 and 42 come from the ISO8583 object filled for the 0200, so they
     * match the request. Time, date, RRN and auth ID are echoed from the 0210 hex. The bitmap adds
     * 12, 13, 14, 37 and 38 and leaves out 52 and 53.
     */
    fun create320(callBack: getTlvData,io8583: ISO8583,time: String,date: String,expdate: String,RNN: String,authResponse: String,tData: String,message200: String,message210: String,status: String){
        var track2 = tlvData.tag57[2] as String
        var track57= utils.trackTwoData(track2)
        val TPDU=ISOConfig.TPDU
        val Bitmap = utils.createBitmap(
            listOf(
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
                FIELDS.F35_Track2.no,
                FIELDS.F37_RRN.no,
                FIELDS.F38_AuthIdResponse.no,
                FIELDS.F41_CA_TerminalID.no,
                FIELDS.F42_CA_ID.no,
                FIELDS.F55_ICC.no,
                FIELDS.F62_Reserved_Private.no
            )
        )
        // Tag 5F24 holds the expiry as YYMMDD, so dropping two digits leaves the YYMM form sent as
        // field 14.
        val exdate=expdate.dropLast(2)
        // The PAN length is written as decimal digits packed into a byte. A 16-digit PAN gives
        // "16" and the byte 0x16, followed by the PAN digits packed two per byte into 8 bytes.
        val PANLEN=CardNumber.length.toString()
        val len=utils.hexStringToByteArray(PANLEN)
        val PAN=utils.hexStringToByteArray(CardNumber)
        var field320 = len+PAN
        //320 filed start
        var src  = utils.hexStringToByteArray(TPDU)+utils.hexStringToByteArray("0320")+utils.hexStringToByteArray(Bitmap)+field320
        src= io8583.appendIsoFieldBytes(FIELDS.F3_ProcessCode,utils, src)
        src= io8583.appendIsoFieldBytes(FIELDS.F4_AmountTransaction,utils, src)
        src= io8583.appendIsoFieldBytes(FIELDS.F11_STAN,utils, src)
        // Fields 12, 13 and 14 have no appendIsoFieldBytes call; their hex digits are appended
        // directly in bitmap order.
        src= src + utils.hexStringToByteArray(time)+utils.hexStringToByteArray(date)+utils.hexStringToByteArray(exdate)
        src= io8583.appendIsoFieldBytes(FIELDS.F22_EntryMode,utils, src)
        src = io8583.appendIsoFieldBytes(FIELDS.F24_NII_FunctionCode,utils, src)
        src= io8583.appendIsoFieldBytes(FIELDS.F25_POS_ConditionCode,utils, src)
        // Field 35 is a constant prefix byte 0x37 followed by whatever trackTwoData returns for
        // tag 57.
        src+= utils.hexStringToByteArray("37") + track57
        // Fields 37 and 38 go in as the exact bytes received, because their hex strings were cut
        // straight from the reply.
        src = src + utils.hexStringToByteArray(RNN) + utils.hexStringToByteArray(authResponse)
        src= io8583.appendIsoFieldBytes(FIELDS.F41_CA_TerminalID,utils, src)
        src= io8583.appendIsoFieldBytes(FIELDS.F42_CA_ID,utils, src)
        val dE55=getDE55(tlvData)
        // Field 55 has no FIELDS entry here. The length-prefixed ICC bytes from getDE55 and a
        // fixed 0006 prefix are appended first, and then appendIsoFieldBytes adds field 62,
        // keeping the bitmap order 55, 62.
        src= io8583.appendIsoFieldBytes(FIELDS.F62_Reserved_Private,utils, src + dE55+utils.hexStringToByteArray("0006"))
        val messageLength = src.size
        // The size is taken before the prefix is added, so the prefix counts everything after
        // itself but not itself. It goes through decimalToHexadecimal, unlike the PAN and ICC
        // lengths, which are packed decimal digits.
        var lengthBytes = utils.hexStringToByteArray(utils.paddedNumber(utils.decimalToHexadecimal(messageLength)))
        src=lengthBytes+src
        TerminalConfig.Loger("message320",utils.byteArrayToHexString(src))
        var message320=utils.byteArrayToHexString(src)
        val database = MessageClient.getDatabase(dbContext)
        var batch =PreferenceManager.getBatchNo(dbContext, "batch")
        // The sent request is not kept: it holds the card data and any PIN block
        val entity = transactionrecord(0,"",message210,message320,"",batch,Amount,CardNumber,STAN,Time,Date,exdate,entryMode,this.RNN,status,"1")
        // The insert runs on a fire-and-forget coroutine, so the callback below can fire before
        // the record is written, and an insert failure never reaches the callback.
        GlobalScope.launch {
            // Perform database insertion here
            database.messageDao().insertMessage(entity)
        }
        // Success is "1" with the raw hex response code and the JSON built in cast210.
        callBack.responseFromServer("1", status, tData)
    }


    /**
     * Builds the 0200 from the card TLV values and sends it through HostCall; each tag's value is
     * read at index 2. A pb of "0" sends no PIN block and uses entry mode 0070; any other pb is
     * sent as field 52 with entry mode 0071. Values are first saved into isoData, and that same
     * object is later reused by create320.
     */
    fun isoMessage(tlvData:TlvData, pb:String, TID:String, MID:String, callBack:getTlvData){
        val TPDU=ISOConfig.TPDU
        var track2 = tlvData.tag57[2] as String
        var tr2data= track2.dropLast(1)
        var track57= utils.trackTwoData(tlvData.tag57[2] as String)
        val isoData = ISO8583()
        // The STAN is the 9F41 value with 00 in front; sn is that same value passed through
        // paddMIDTID, and it becomes field 62.
        var sn=utils.paddMIDTID("00"+tlvData.tag9F41[2] as String)
        val PAN= tlvData.tag5A[2] as String
        isoData.saveValue(FIELDS.F2_PAN,PAN )
        isoData.saveValue(FIELDS.F3_ProcessCode, "000000")
        isoData.saveValue(FIELDS.F4_AmountTransaction, tlvData.tag9F02[2] as String)
        isoData.saveValue(FIELDS.F11_STAN, "00"+tlvData.tag9F41[2] as String)
        // entryMode is also kept on the class because create320 stores it with the record.
        if(pb =="0"){
            isoData.saveValue(FIELDS.F22_EntryMode, "0070")
            entryMode="0070"
        }else{
            isoData.saveValue(FIELDS.F22_EntryMode, "0071")
            entryMode="0071"
        }
        isoData.saveValue(FIELDS.F24_NII_FunctionCode, ISOConfig.NII)
        isoData.saveValue(FIELDS.F25_POS_ConditionCode, "00")
        isoData.saveValue(FIELDS.F35_Track2, tr2data)
        isoData.saveValue(FIELDS.F41_CA_TerminalID, utils.paddMIDTID(TID))
        isoData.saveValue(FIELDS.F42_CA_ID, utils.paddMIDTID(MID))
        isoData.saveValue(FIELDS.F52_PIN, pb)
        isoData.saveValue(FIELDS.F53_SecurityControlInfo, "0003207001900000")
        isoData.saveValue(FIELDS.F62_Reserved_Private, sn)
        // The two branches differ only in field 52 and in how field 62 is written. Fields are
        // placed purely by position, so each bitmap list must stay in step with its append
        // sequence below.
        if(pb=="0") {
            val Bitmap = utils.createBitmap(
                listOf(
                    FIELDS.F2_PAN.no,
                    FIELDS.F3_ProcessCode.no,
                    FIELDS.F4_AmountTransaction.no,
                    FIELDS.F11_STAN.no,
                    FIELDS.F22_EntryMode.no,
                    FIELDS.F24_NII_FunctionCode.no,
                    FIELDS.F25_POS_ConditionCode.no,
                    FIELDS.F35_Track2.no,
                    FIELDS.F41_CA_TerminalID.no,
                    FIELDS.F42_CA_ID.no,
                    FIELDS.F53_SecurityControlInfo.no,
                    FIELDS.F55_ICC.no,
                    FIELDS.F62_Reserved_Private.no
                )
            )
            // Same packed PAN length as in create320, but the PAN comes from tag 5A here, because
            // getDE55 has not yet set CardNumber at this point.
            val PANLEN=tlvData.tag5A[2].toString().length.toString()
            val len=utils.hexStringToByteArray(PANLEN)
            val PAN=utils.hexStringToByteArray(tlvData.tag5A[2].toString())
            var field200 = len+PAN
            //200 filed start
            var src  = utils.hexStringToByteArray(TPDU)+utils.hexStringToByteArray("0200")+utils.hexStringToByteArray(Bitmap)+field200
            src= isoData.appendIsoFieldBytes(FIELDS.F3_ProcessCode,utils, src)
            src= isoData.appendIsoFieldBytes(FIELDS.F4_AmountTransaction,utils, src)
            src= isoData.appendIsoFieldBytes(FIELDS.F11_STAN,utils, src)
            src= isoData.appendIsoFieldBytes(FIELDS.F22_EntryMode,utils, src)
            src = isoData.appendIsoFieldBytes(FIELDS.F24_NII_FunctionCode,utils, src)
            src= isoData.appendIsoFieldBytes(FIELDS.F25_POS_ConditionCode,utils, src)
            src+= utils.hexStringToByteArray("37") + track57
            src= isoData.appendIsoFieldBytes(FIELDS.F41_CA_TerminalID,utils, src)
            src= isoData.appendIsoFieldBytes(FIELDS.F42_CA_ID,utils, src)
            src= isoData.appendIsoFieldBytes(FIELDS.F53_SecurityControlInfo,utils, src)
            // This call, made before HostCall, is what sets AID, ApplicationCrypto, CardNumber and
            // expdate for the later reply handling.
            val dE55=getDE55(tlvData)
            src= isoData.appendIsoFieldBytes(FIELDS.F62_Reserved_Private,utils, src + dE55+utils.hexStringToByteArray("0006"))
            val messageLength = src.size
            var lengthBytes = utils.hexStringToByteArray(utils.paddedNumber(utils.decimalToHexadecimal(messageLength)))
            src=lengthBytes+src
            HostCall(src,callBack,isoData)

        }else{
            val Bitmap = utils.createBitmap(
                listOf(
                    FIELDS.F2_PAN.no,
                    FIELDS.F3_ProcessCode.no,
                    FIELDS.F4_AmountTransaction.no,
                    FIELDS.F11_STAN.no,
                    FIELDS.F22_EntryMode.no,
                    FIELDS.F24_NII_FunctionCode.no,
                    FIELDS.F25_POS_ConditionCode.no,
                    FIELDS.F35_Track2.no,
                    FIELDS.F41_CA_TerminalID.no,
                    FIELDS.F42_CA_ID.no,
                    FIELDS.F52_PIN.no,
                    FIELDS.F53_SecurityControlInfo.no,
                    FIELDS.F55_ICC.no,
                    FIELDS.F62_Reserved_Private.no
                )
            )
            val PANLEN=tlvData.tag5A[2].toString().length.toString()
            val len=utils.hexStringToByteArray(PANLEN)
            val PAN=utils.hexStringToByteArray(tlvData.tag5A[2].toString())
            var field200 = len+PAN
            //200 filed start
            var src  = utils.hexStringToByteArray(TPDU)+utils.hexStringToByteArray("0200")+utils.hexStringToByteArray(Bitmap)+field200
            src= isoData.appendIsoFieldBytes(FIELDS.F3_ProcessCode,utils, src)
            src= isoData.appendIsoFieldBytes(FIELDS.F4_AmountTransaction,utils, src)
            src= isoData.appendIsoFieldBytes(FIELDS.F11_STAN,utils, src)
            src= isoData.appendIsoFieldBytes(FIELDS.F22_EntryMode,utils, src)
            src = isoData.appendIsoFieldBytes(FIELDS.F24_NII_FunctionCode,utils, src)
            src= isoData.appendIsoFieldBytes(FIELDS.F25_POS_ConditionCode,utils, src)
            src+= utils.hexStringToByteArray("37") + track57
            src= isoData.appendIsoFieldBytes(FIELDS.F41_CA_TerminalID,utils, src)
            src= isoData.appendIsoFieldBytes(FIELDS.F42_CA_ID,utils, src)
            // The PIN block bytes are appended before field 53 so they land in field 52's slot.
            src= isoData.appendIsoFieldBytes(FIELDS.F53_SecurityControlInfo,utils, src+ utils.hexStringToByteArray(pb))
            val dE55=getDE55(tlvData)
            // Field 62 is written by hand here rather than through appendIsoFieldBytes: the fixed
            // 0006 prefix followed by the same padded 9F41 value stored as sn.
            src = src + dE55+utils.hexStringToByteArray("0006") + utils.hexStringToByteArray(utils.paddMIDTID("00"+tlvData.tag9F41[2] as String))
            val messageLength = src.size
            var lengthBytes = utils.hexStringToByteArray(utils.paddedNumber(utils.decimalToHexadecimal(messageLength)))
            src=lengthBytes+src
            HostCall(src, callBack,isoData)
        }
    }
    /**
     * Packs the ICC data for field 55 from the listed EMV tags, via utils.getTag in the fixed
     * order shown, and returns it with a length prefix. It also fills AID, ApplicationCrypto,
     * CardNumber and expdate from the same TlvData, so calling it is what makes those fields
     * usable.
     */
    fun getDE55(tlvData: TlvData): ByteArray {
        // The 9F41 element is assembled by hand from entries 0 and 1, four zero digits and the
        // value at index 2, instead of through getTag; despite its name, RRN has nothing to do
        // with field 37.
        var RRN=tlvData.tag9F41[0] as String+tlvData.tag9F41[1] as String+"0000"+tlvData.tag9F41[2] as String

        // The length added next is the decimal byte count passed through paddedNumber and packed
        // as hex digits, so 87 bytes becomes the digits 87, not the binary value 0x57.
        var DE55=utils.hexStringToByteArray(utils.getTag(tlvData.tag5F2A)+utils.getTag(tlvData.tag5F34)+utils.getTag(tlvData.tag82)+utils.getTag(tlvData.tag84)+utils.getTag(tlvData.tag95)+utils.getTag(tlvData.tag9A)+utils.getTag(tlvData.tag9B)+utils.getTag(tlvData.tag9C)+utils.getTag(tlvData.tag9F09)+utils.getTag(tlvData.tag9F02)+utils.getTag(tlvData.tag9F03)+utils.getTag(tlvData.tag9F10)+utils.getTag(tlvData.tag9F1A)+utils.getTag(tlvData.tag9F1E)+utils.getTag(tlvData.tag9F26)+utils.getTag(tlvData.tag9F27)+utils.getTag(tlvData.tag9F33)+utils.getTag(tlvData.tag9F34)+utils.getTag(tlvData.tag9F35)+utils.getTag(tlvData.tag9F36)+utils.getTag(tlvData.tag9F37)+RRN+utils.getTag(tlvData.tag4F))
        // Prefix the ICC data with its length in bytes
        DE55=utils.hexStringToByteArray(utils.paddedNumber(DE55.size.toString()))+DE55
        // These assignments run on every call, so the fields hold the values of the TlvData packed
        // most recently.
        AID = tlvData.tag4F[2] as String
        ApplicationCrypto = tlvData.tag9F26[2] as String
        CardNumber=tlvData.tag5A[2] as String
        expdate=tlvData.tag5F24[2] as String
        return DE55
    }
}
