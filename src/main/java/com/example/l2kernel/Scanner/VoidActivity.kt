/*
 * Sends a void request to the host for a stored card transaction and reports the result. onCreate
 * reads STAN, TC, pan, MID and TID from the launching intent, then looks up stored records by the
 * pan's last four characters and the STAN. It passes the first match to isoMessage, which builds a
 * length-prefixed ISO 8583 frame and hands it to HostCall. HostCall sends the frame over a socket
 * on an IO coroutine and passes the hex response to castVoid. castVoid deletes the local records
 * only when the response code matches "3030", and shows a success or error dialog.
 */
package com.example.l2kernel.Scanner

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.eldetec.digikhata.activity.wallet.appendIsoFieldBytes
import com.example.l2kernel.R
import com.example.l2kernel.model.transactionrecord
import com.example.l2kernel.record.MessageClient
import com.example.l2kernel.record.MessageRecord
import com.example.l2kernel.util.ISOConfig
import com.example.l2kernel.util.utils
import com.example.softtest.isomessage.FIELDS
import com.example.softtest.isomessage.ISO8583
import com.example.softtest.util.TagExtractor
import com.example.softtest.util.TerminalConfig
import com.trverse.busvalidator.dialogs.SuccessDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket

class VoidActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any coroutine is launched, so HostCall and castVoid can use it
     * without checking.
     */
    lateinit var db: MessageRecord
    /**
     * Shown in onCreate. It is dismissed on the no-record path, on any exception in HostCall, and
     * in both branches of castVoid.
     */
    lateinit var progress : SuccessDialog

    /**
     * Copied from the intent in onCreate. castVoid reads it, together with STAN, to choose which
     * local records to delete.
     */
    private lateinit var pan: String
    private lateinit var STAN: String

    /**
     * Makes one connection and one read of at most 1024 bytes, so the response is only what that
     * single read returns. Any exception, including a parse failure inside castVoid, dismisses the
     * progress dialog and shows the error dialog.
     */
    fun HostCall(request: ByteArray) {
        val hostIP = ISOConfig.ip
        val hostPort = ISOConfig.port

        GlobalScope.launch(Dispatchers.IO) {
        try {
            TerminalConfig.Loger("Request", utils.byteArrayToHexString(request))
            utils.byteArrayToHexString(request)
            Socket(hostIP, hostPort).use { socket ->
            val outputStream: OutputStream = socket.getOutputStream()
            outputStream.write(request)
            outputStream.flush()

            val inputStream: InputStream = socket.getInputStream()
            val buffer = ByteArray(1024)
            // At end of stream read returns -1, and take(-1) throws IllegalArgumentException,
            // which the catch below turns into the error dialog.
            val bytesRead = inputStream.read(buffer)
            // Each byte becomes exactly two uppercase hex characters, for example 0x05 gives "05",
            // so the offsets in castVoid count two characters per byte.
            val response = buffer.take(bytesRead).joinToString("") { "%02X".format(it) }
            TerminalConfig.Loger("MDM-Void", "Response from server: $response")
            // Runs on the IO thread inside the socket's use block, which is why its dialogs go
            // through runOnUiThread.
            castVoid(response)

            outputStream.close()
            inputStream.close()
            socket.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            progress.dismiss()
            runOnUiThread { showErrorDialog(this@VoidActivity, "") }
        }
        }
    }


    /**
     * Slices the hex response at fixed character offsets. A response shorter than 88 characters
     * throws StringIndexOutOfBoundsException, which HostCall's catch turns into the error dialog.
     */
    fun castVoid(message: String) {

        val MessageTypeID: String = message.substring(0, 4)
        val PAN: String = message.substring(4, 14)
        val ProcID: String = message.substring(14, 18)
        val STAN: String = message.substring(18, 34)
        val Time: String = message.substring(34, 40)
        val Date: String = message.substring(40, 46)
        val EXPDate: String = message.substring(46, 52)
        val RC: String = message.substring(52, 56)
        val night_RC: String = message.substring(56, 60)
        val RRN: String = message.substring(60, 84)
        val respCode: String = message.substring(84, 88)

        TerminalConfig.Loger(
            "VOID",
            "$MessageTypeID $PAN $ProcID $STAN $Time $Date $EXPDate $RC $night_RC $RRN $respCode"
        )
        // Any value other than exactly "3030" falls to the error branch.
        if (respCode == "3030") {

            // The deletion runs in its own coroutine and is not awaited, so the success dialog
            // appears whatever its outcome. It uses the activity's pan and STAN from the intent,
            // not the STAN parsed above.
            GlobalScope.launch {
                db.messageDao().deleteMessagesByPanAndTc(pan, this@VoidActivity.STAN)
            }
            progress.dismiss()
            runOnUiThread { showSuccessDialog(this@VoidActivity, "") }

        } else {
            progress.dismiss()
            runOnUiThread { showErrorDialog(this@VoidActivity, "") }
        }
    }



    /**
     * TC arrives already padded to four characters by onCreate. The method returns as soon as
     * HostCall starts its coroutine.
     */
    fun isoMessage(TID: String, MID: String, record: transactionrecord, TC: String) {
        val tpdu = ISOConfig.TPDU


        val isoMessage = ISO8583()
        val pan = record.pan
        val rrn = record.RRN

        // mandatory feilds
        val messageId = "0200"
        val bitmap_mandatory = ArrayList<Int>()


        val id2 = FIELDS.F2_PAN
        val id3 = FIELDS.F3_ProcessCode
        val id4 = FIELDS.F4_AmountTransaction
        val id11 = FIELDS.F11_STAN
        val id12 = FIELDS.F12_LocalTime
        val id13 = FIELDS.F13_LocalDate
        val id14 = FIELDS.F14_ExpirationDate
        val id22 = FIELDS.F22_EntryMode
        val id24 = FIELDS.F24_NII_FunctionCode
        val id25 = FIELDS.F25_POS_ConditionCode
        val id37 = FIELDS.F37_RRN
        val id41 = FIELDS.F41_CA_TerminalID
        val id42 = FIELDS.F42_CA_ID
        val id53 = FIELDS.F53_SecurityControlInfo
        val id60 = FIELDS.F60_Reserved_National






        val processCode = "020000"
        val nii = ISOConfig.NII
        val posCC = "00"
        // Yields six digits when TC is four characters long: TC "12" is padded to "0012" and then
        // becomes "000012".
        val stan: String = "00" + TC
        val time: String = record.time
        val date: String = record.date
        val expiration: String = record.expdate
        val amount: String = record.amount!!
        val amountTxn = TagExtractor.formatAmount(amount)

        val entryMode: String = record.entrymod




        // The type ID, the record's TC, date and time are joined and padded. The result, followed
        // by the RRN, becomes the field 60 value.
        val cit: String = utils.paddMIDTID(
            messageId
                    + record.TC
                    + record.date
                    + record.time
        )

        val PosId: String = utils.paddMIDTID(TID)
        val MerchantId: String = utils.paddMIDTID(MID)
        val ressrm: String = "0032"


        val opf60: String = cit + rrn





        isoMessage.saveValue(id2, pan)
        isoMessage.saveValue(id3, processCode)
        isoMessage.saveValue(id4, amountTxn)
        isoMessage.saveValue(id11, stan)
        isoMessage.saveValue(id12, time)
        isoMessage.saveValue(id13, date)
        isoMessage.saveValue(id14, expiration)
        isoMessage.saveValue(id22, entryMode)
        isoMessage.saveValue(id24, nii)
        isoMessage.saveValue(id25, posCC)
        isoMessage.saveValue(id37, rrn)
        isoMessage.saveValue(id41, PosId)
        isoMessage.saveValue(id42, MerchantId)
        isoMessage.saveValue(id60, opf60)
        isoMessage.saveValue(id53, "0003207001900000")





        // These numbers go to createBitmap. The bytes appended below follow the same ascending
        // field order.
        bitmap_mandatory.add(id2.no)
        bitmap_mandatory.add(id3.no)
        bitmap_mandatory.add(id4.no)
        bitmap_mandatory.add(id11.no)
        bitmap_mandatory.add(id12.no)
        bitmap_mandatory.add(id13.no)
        bitmap_mandatory.add(id14.no)
        bitmap_mandatory.add(id22.no)
        bitmap_mandatory.add(id24.no)
        bitmap_mandatory.add(id25.no)
        bitmap_mandatory.add(id37.no)
        bitmap_mandatory.add(id41.no)
        bitmap_mandatory.add(id42.no)
        bitmap_mandatory.add(id60.no)

        val bitmap = utils.createBitmap(bitmap_mandatory)

        var IsoMessage = byteArrayOf()

        // The pan length is written as decimal digits and then read as hex, so a 16-digit pan
        // gives the string "16". Field 2's bytes are built on top of that.
        IsoMessage += isoMessage.appendIsoFieldBytes(
            id2,
            utils,
            utils.hexStringToByteArray(isoMessage.getValue(id2)!!.length.toString())
        )





        // Sets the frame order: TPDU, message type, bitmap, then field 2 with its length bytes.
        IsoMessage =

            (utils.hexStringToByteArray(tpdu)
                    + utils.hexStringToByteArray(messageId)
                    + utils.hexStringToByteArray(bitmap)
                    + IsoMessage

                    )




        // Each call passes the frame so far and receives it back, so the order of these calls is
        // the order of the fields on the wire.
        IsoMessage = isoMessage.appendIsoFieldBytes(id3, utils, IsoMessage)
        IsoMessage = isoMessage.appendIsoFieldBytes(id4, utils, IsoMessage)
        IsoMessage = isoMessage.appendIsoFieldBytes(id11, utils, IsoMessage)
        IsoMessage = isoMessage.appendIsoFieldBytes(id12, utils, IsoMessage)
        IsoMessage = isoMessage.appendIsoFieldBytes(id13, utils, IsoMessage)
        IsoMessage = isoMessage.appendIsoFieldBytes(id14, utils, IsoMessage)
        IsoMessage = isoMessage.appendIsoFieldBytes(id22, utils, IsoMessage)
        IsoMessage = isoMessage.appendIsoFieldBytes(id24, utils, IsoMessage)
        IsoMessage = isoMessage.appendIsoFieldBytes(id25, utils, IsoMessage)

        // Field 37 is added as raw bytes taken from the RRN's hex text, not through
        // appendIsoFieldBytes.
        IsoMessage = IsoMessage + utils.hexStringToByteArray(rrn)
        IsoMessage =
            isoMessage.appendIsoFieldBytes(id41, utils, IsoMessage)
        IsoMessage =
            isoMessage.appendIsoFieldBytes(id42, utils, IsoMessage)


        // These fixed bytes come directly before field 60's bytes.
        IsoMessage = IsoMessage + utils.hexStringToByteArray(ressrm)
        IsoMessage = isoMessage.appendIsoFieldBytes(id60, utils, IsoMessage)

        // Prepends the total size, which covers everything from the TPDU onward. For example, a
        // 70-byte frame gives the hex "46" before paddedNumber is applied.
        IsoMessage =
            utils.hexStringToByteArray(
                utils.paddedNumber(
                    utils.decimalToHexadecimal(IsoMessage.size)
                )
            ) + IsoMessage
        TerminalConfig.Loger("VoidCall", utils.byteArrayToHexString(IsoMessage))
        HostCall(IsoMessage)

    }


    /**
     * Every extra is read with !!, so a missing one throws NullPointerException here, before any
     * lookup starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_void)
        progress = SuccessDialog(this)
        progress.show()


        val intent = intent

        // Retrieve data from the intent
        val STAN = intent.getStringExtra("STAN")!!
        val TC = intent.getStringExtra("TC")!!
        val pan = intent.getStringExtra("pan")!!
        val mid = intent.getStringExtra("MID")!!
        val tid = intent.getStringExtra("TID")!!
        // Left-pads with zeros to four characters, for example "7" becomes "0007". A longer value
        // is kept as it is.
        val tc = TC.padStart(4, '0')

        this.STAN = STAN
        this.pan = pan


        db = MessageClient.getDatabase(this)

        // Runs the database lookup off the main thread. When several records match, only the first
        // is voided.
        GlobalScope.launch {
            val lastFourChars = pan.takeLast(4)
            val records = db.messageDao().getRecordByLastFourCharsAndStan(lastFourChars, STAN)
            if (records.isNotEmpty()) {
                val firstRecord = records[0] // Get the first record
                firstRecord.pan
                isoMessage(tid, mid, firstRecord, tc)
            } else {
                // No record found with the given criteria
                progress.dismiss()
                // Dialogs need the main thread, and this coroutine is not on it.
                runOnUiThread { showInfoDialog(this@VoidActivity, "") }
            }
        }





    }



    /**
     * The dialog cannot be cancelled, so OK is the only way out, and it closes the activity.
     */
    fun showErrorDialog(context: Context, data: String) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Transaction return Failed")
        builder.setCancelable(false)
        builder.setMessage("Transaction returned Failed try later!")
        builder.setPositiveButton("OK") { di, i ->
            finish()
            di.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
    }


    /**
     * Shown when no stored record matches. OK closes the activity without setting a result.
     */
    fun showInfoDialog(context: Context, data: String) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("No Record Found")
        builder.setCancelable(false)
        builder.setMessage("There is no transaction available for void")
        builder.setPositiveButton("OK") { di, i ->
            finish()
            di.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
    }

    fun showSuccessDialog(context: Context, data: String) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Transaction returned")
        builder.setCancelable(false)
        builder.setMessage(
            "Transaction returned successfully!"
        )
        // Puts "void" = "Success" and RESULT_OK on the result before finish, so the caller
        // receives them. The error and info dialogs set no result.
        builder.setPositiveButton("OK") { di, i ->
            val intent = Intent()
            intent.putExtra("void", "Success")
            setResult(Activity.RESULT_OK, intent)

            finish()
            di.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
    }
}
