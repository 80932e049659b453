// Stands in for the L2 kernel's settlement screen (com.example.l2kernel.Scanner.StartStellment).
package com.example.l2kernel.Scanner

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.eldetec.digikhata.activity.wallet.appendIsoFieldBytes
import com.eldetec.digikhata.activity.wallet.kyc.StaticCallRunnable
import com.example.l2kernel.R
import com.example.l2kernel.model.transactionrecord
import com.example.l2kernel.record.MessageClient
import com.example.l2kernel.record.MessageRecord
import com.example.l2kernel.util.ISOConfig
import com.example.l2kernel.util.utils
import com.example.softtest.isomessage.FIELDS
import com.example.softtest.isomessage.ISO8583
import com.example.softtest.util.TerminalConfig
import com.trverse.busvalidator.dialogs.SuccessDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.net.Socket
import kotlin.jvm.internal.Ref

/**
 * Settlement: sends the batch of approved card payments kept on the device (count and total) to the host as a
 * 0500 message. Started with "TC", "MID" and "TID"; on approval the kept records are cleared and RESULT_OK is set.
 */
class StartStellment : AppCompatActivity() {
    lateinit var db: MessageRecord
    lateinit var progress: SuccessDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_start_stellment)
        progress = SuccessDialog(this)
        progress.show()
        val tc = (intent.getStringExtra("TC") ?: "1").padStart(4, '0')
        val mid = intent.getStringExtra("MID") ?: ""
        val tid = intent.getStringExtra("TID") ?: ""
        db = MessageClient.getDatabase(this)
        GlobalScope.launch(Dispatchers.IO) {
            val records = db.messageDao().fetchRecordsWhereBstatusIsOne()
            if (records.isEmpty()) {
                runOnUiThread(StartStellmentRunnable(this@StartStellment, 0))
            } else {
                val reply = Ref.ObjectRef<String?>()
                reply.element = runCatching { hostCall(settlementMessage(records, tc, tid, mid)) }.getOrNull()
                runOnUiThread(StaticCallRunnable(this@StartStellment, reply, 7))
            }
        }
    }

    private fun settlementMessage(records: List<transactionrecord>, tc: String, tid: String, mid: String): ByteArray {
        val total = records.sumOf { it.amount?.toLongOrNull() ?: 0L }
        val iso = ISO8583()
        iso.saveValue(FIELDS.F3_ProcessCode, "920000")
        iso.saveValue(FIELDS.F11_STAN, "00$tc")
        iso.saveValue(FIELDS.F24_NII_FunctionCode, ISOConfig.NII)
        iso.saveValue(FIELDS.F41_CA_TerminalID, utils.paddMIDTID(tid))
        iso.saveValue(FIELDS.F42_CA_ID, utils.paddMIDTID(mid))
        // Batch number, then the sale count (3 digits) and total (12 digits)
        iso.saveValue(FIELDS.F60_Reserved_National, (records[0].batchNumber ?: "000001").padStart(6, '0'))
        iso.saveValue(FIELDS.F62_Reserved_Private, records.size.toString().padStart(3, '0') + total.toString().padStart(12, '0'))
        val bitmap = utils.createBitmap(listOf(FIELDS.F3_ProcessCode.no, FIELDS.F11_STAN.no, FIELDS.F24_NII_FunctionCode.no,
            FIELDS.F41_CA_TerminalID.no, FIELDS.F42_CA_ID.no, FIELDS.F60_Reserved_National.no, FIELDS.F62_Reserved_Private.no))
        var payload = utils.hexStringToByteArray(ISOConfig.TPDU) + utils.hexStringToByteArray("0500") + utils.hexStringToByteArray(bitmap)
        for (field in listOf(FIELDS.F3_ProcessCode, FIELDS.F11_STAN, FIELDS.F24_NII_FunctionCode, FIELDS.F41_CA_TerminalID, FIELDS.F42_CA_ID)) {
            payload = iso.appendIsoFieldBytes(field, utils, payload)
        }
        for (field in listOf(FIELDS.F60_Reserved_National, FIELDS.F62_Reserved_Private)) {
            val value = iso.getValue(field)!!
            payload = payload + utils.hexStringToByteArray(value.length.toString().padStart(4, '0')) + utils.hexStringToByteArray(utils.paddMIDTID(value))
        }
        return utils.hexStringToByteArray(utils.paddedNumber(utils.decimalToHexadecimal(payload.size))) + payload
    }

    /** The host's reply as hex. */
    private fun hostCall(request: ByteArray): String {
        TerminalConfig.Loger("Settlement", utils.byteArrayToHexString(request))
        Socket(ISOConfig.ip, ISOConfig.port).use { socket ->
            socket.getOutputStream().apply { write(request); flush() }
            val buffer = ByteArray(1024)
            val read = socket.getInputStream().read(buffer)
            return buffer.take(read).joinToString("") { "%02X".format(it) }
        }
    }

    fun showInfoDialog() = dialog("No Record Found", "There is no transaction to settle", 0)

    fun showSuccessDialog() = dialog("Settlement complete", "The batch was settled successfully!", 1)

    fun showErrorDialog() = dialog("Settlement Failed", "Settlement failed, try later!", 2)

    private fun dialog(title: String, message: String, mode: Int) {
        progress.dismiss()
        AlertDialog.Builder(this).setTitle(title).setCancelable(false).setMessage(message)
            .setPositiveButton("OK", StartStellmentClickListener(this, mode)).create().show()
    }

    companion object {
        /** Response code "00" (hex 3030) anywhere after the header approves the settlement. */
        @JvmStatic
        fun processReconcileResult(activity: StartStellment, reply: Ref.ObjectRef<*>) {
            val response = reply.element as String?
            if (response != null && response.length > 10 && response.substring(10).contains("3030")) {
                GlobalScope.launch { activity.db.messageDao().deleteAllRecords() }
                activity.showSuccessDialog()
            } else {
                activity.runOnUiThread(StartStellmentRunnable(activity, 1))
            }
        }

        @JvmStatic
        fun showErrorDialogOnUiThread(activity: StartStellment) = activity.showErrorDialog()

        @JvmStatic
        fun infoDialogOkClicked(activity: StartStellment, dialog: android.content.DialogInterface, which: Int) {
            dialog.dismiss()
            activity.finish()
        }

        @JvmStatic
        fun successDialogOkClicked(activity: StartStellment, dialog: android.content.DialogInterface, which: Int) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("settlement", "Success"))
            dialog.dismiss()
            activity.finish()
        }

        @JvmStatic
        fun errorDialogOkClicked(activity: StartStellment, dialog: android.content.DialogInterface, which: Int) {
            dialog.dismiss()
            activity.finish()
        }
    }
}
