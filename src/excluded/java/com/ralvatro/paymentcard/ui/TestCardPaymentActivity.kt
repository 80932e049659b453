/*
 * Runs a test screen for the card payment plugin. onCreate configures DukptProcess, fills labels
 * from plugin and device data, and sends nine buttons through onClick to one method per operation.
 * The companion amount follows the amount field and is the amount used for purchase, authorize,
 * capture and refund. Those four save the transaction they get back in EdfaDataStore as the last
 * transaction. Capture, refund, void and reversal read that record, so an earlier operation must
 * have stored one, and a successful void or reversal clears it. Every result is shown only as a
 * short toast.
 */
package com.ralvatro.paymentcard.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.R
import com.ralvatro.paymentcard.crypto.DukptProcess
import com.ralvatro.paymentcard.databinding.ActivityTestCardpaymentBinding
import com.ralvatro.paymentcard.model.TransactionType
import com.ralvatro.paymentcard.model.TxnParams
import com.ralvatro.paymentcard.model.enums.FlowType
import com.ralvatro.paymentcard.utils.datastore.EdfaDataStore
import com.ralvatro.paymentcard.utils.extentions.getDeviceIdentifierAsUUID
import com.ralvatro.paymentcard.utils.flavorize.PartnerSpecific

class TestCardPaymentActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityTestCardpaymentBinding


    companion object {
        /**
         * Lives in the companion, so there is one value per process, shared by every instance of
         * this screen and kept across recreation but not saved in the Bundle. It starts as
         * "10.00", is copied into the field in onCreate and is replaced on each edit.
         */
        var amount: String = "10.00"
    }

    /**
     * Starts an authorization for the current amount with no earlier transaction attached; the
     * stored result is what a later capture reads.
     */
    fun auth() {
        val txnParams = TxnParams(amount, TransactionType.AUTHORIZE)
        // The callbacks are positional: server-request timeout, card-scan timeout, error, result
        // and user cancel. Each shows a toast, and only the result handler changes stored state.
        RalvaTroPlugin.authorize(
            this,
            FlowType.DETAIL,
            txnParams,
        { Toast.makeText(this, "Server Request Timeout", Toast.LENGTH_SHORT).show() },
                { Toast.makeText(this, "Card Scan Timeout", Toast.LENGTH_SHORT).show() },
        { time -> Toast.makeText(this, "Error: ${time.message}", Toast.LENGTH_SHORT).show() },
        { response, cardData, transaction, needUserResponse ->
            transaction?.apply {
                // Only the authorize flow tags the record this way before saving, so a later
                // capture reads a transaction marked as an authorization; when the transaction is
                // null, apply is skipped.
                operationType = TransactionType.AUTHORIZE.backendName
            }
            // Saves even when the transaction is null, which replaces whatever record was stored
            // before.
            EdfaDataStore.getInstance().saveAsLastTransaction(transaction)
            if (response) {
                val message = "Success: Payment Process Complete"
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            } else if (response == false) {
                val message = "Failure: Payment Process Complete"
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        },
        {
            Toast.makeText(this, "Cancel: Cancel By User", Toast.LENGTH_SHORT).show()
        })

    }

    fun capture() {
        // Reads whatever was saved last, which may come from a purchase, refund or authorization,
        // or may be null if nothing has been stored.
        val lastTransaction =  EdfaDataStore.getInstance().lastTransaction
        // The third argument ties the capture to the stored transaction, while the amount still
        // comes from the field.
        val txnParams =  TxnParams(amount, TransactionType.CAPTURE, lastTransaction)
        RalvaTroPlugin.capture(
            this,
            FlowType.DETAIL,
            txnParams,
            { Toast.makeText(this, "Server Request Timeout", Toast.LENGTH_SHORT).show() },
            { Toast.makeText(this, "Card Scan Timeout", Toast.LENGTH_SHORT).show() },
            { time -> Toast.makeText(this, "Error: ${time.message}", Toast.LENGTH_SHORT).show() },
            { response, cardData, transaction, needUserResponse ->
                EdfaDataStore.getInstance().saveAsLastTransaction(transaction)
                if (response) {
                    val message = "Success: Payment Process Complete"
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                } else if (response == false) {
                    val message = "Failure: Payment Process Complete"
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                }
            },
            {
                Toast.makeText(this, "Cancel: Cancel By User", Toast.LENGTH_SHORT).show()
            })

    }

    /**
     * Dispatches by view id; a null view or an id not listed here does nothing.
     */
    override fun onClick(view: View?) {
        view?.let {
            when (view.id) {
                R.id.btnPurchase -> {
                    purchase()
                }
                R.id.btnRefund -> {
                    refund()
                }
                R.id.btnAuth -> {
                    auth()
                }
                R.id.btnCapture -> {
                    capture()
                }
                R.id.btnVoid -> {
                    voidTransaction()
                }
                R.id.btnReconcile -> {
                    reconcile()
                }
                R.id.btnTxnHistory ->{
                    txnHistory()
                }
                R.id.btnTxnDetail ->{
                    txnDetail()
                }
                R.id.btnReverse ->{
                    reversal()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setContentView receives its root view.
        binding = ActivityTestCardpaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs during onCreate, before any click listener is registered, so every operation
        // started from this screen comes after it.
        DukptProcess.encryptionKey(
            "YOUR_ENCRYPTION_KEY",
            "330000100101FF000003",
            "00000000000000FF00000000000000FF"
        )
        // Shows the identifier that getDeviceIdentifierAsUUID returns when called with null.
        binding.txtDeviceId.text = "UDID: ${this.getDeviceIdentifierAsUUID(null)}"
        binding.txtVersion.text = RalvaTroPlugin.SDK_VERSION
        binding.txtPartner.text = RalvaTroPlugin.PARTNER
        // The safe calls leave the label text null when there are no download parameters or no
        // currency code.
        binding.txtCurrency.text = RalvaTroPlugin.getDownloadParams()?.currencyCodeOb()?.name
        // The field is filled before the watcher is added, so this initial text does not pass
        // through afterTextChanged.
        binding.txtAmount.setText(amount)
        binding.txtAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not required to implement this method.
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Called when the text is changed.
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit replaces the shared amount with the raw text, unparsed. A null
                // Editable would become the string "null" through Kotlin's nullable toString.
                amount = s.toString()
            }
        })
        // All nine buttons share this activity as their listener and are told apart by id in
        // onClick.
        binding.btnPurchase.setOnClickListener(this)
        binding.btnRefund.setOnClickListener(this)
        binding.btnAuth.setOnClickListener(this)
        binding.btnCapture.setOnClickListener(this)
        binding.btnReconcile.setOnClickListener(this)
        binding.btnVoid.setOnClickListener(this)
        binding.btnReverse.setOnClickListener(this)
        binding.btnTxnHistory.setOnClickListener(this)
        binding.btnTxnDetail.setOnClickListener(this)
        // The terminal panel is made visible only when terminal info is available; otherwise it
        // keeps its layout default.
        RalvaTroPlugin.getTerminalInfo()?.let {
            binding.terminalInfoView.root.visibility = View.VISIBLE
            binding.terminalInfoView.txtMerchantName.text = it.merchantName
            binding. terminalInfoView.txtTerminalDetail.text = it.text()
        }
        // Visibility for these five buttons is handed to PartnerSpecific.isVisible; purchase,
        // refund, reconcile and reverse are not passed to it.
        PartnerSpecific.isVisible(binding.btnAuth)
        PartnerSpecific.isVisible(binding.btnCapture)
        PartnerSpecific.isVisible(binding.btnTxnHistory)
        PartnerSpecific.isVisible(binding.btnVoid)
        PartnerSpecific.isVisible(binding.btnTxnDetail)
    }

    /**
     * Starts a new sale with no earlier transaction attached, and its result becomes the last
     * transaction.
     */
    fun purchase() {
        val txnParams = TxnParams(amount, TransactionType.PURCHASE)
        RalvaTroPlugin.purchase(
            this,
            FlowType.DETAIL,
            txnParams,
            { Toast.makeText(this, "Server Request Timeout", Toast.LENGTH_SHORT).show() },
            { Toast.makeText(this, "Card Scan Timeout", Toast.LENGTH_SHORT).show() },
            { time -> Toast.makeText(this, "Error: ${time.message}", Toast.LENGTH_SHORT).show() },
            { response, cardData, transaction, needUserResponse ->
                EdfaDataStore.getInstance().saveAsLastTransaction(transaction)
                if (response) {
                    val message = "Success: Payment Process Complete"
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                } else if (response == false) {
                    val message = "Failure: Payment Process Complete"
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                }
            },
            {
                Toast.makeText(this, "Cancel: Cancel By User", Toast.LENGTH_SHORT).show()
            })


    }

    /**
     * Takes no activity, amount or stored transaction, only a result callback and an error
     * callback.
     */
    fun reconcile() {
        RalvaTroPlugin.reconcile(
            { response ->
                if (response.code == "0000") {
                    Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
                } else if (response.code != "0000") {
                    Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
                }

            },
            { cause ->
                Toast.makeText(this, "Error: ${cause.message}", Toast.LENGTH_SHORT).show()
            }
        )
    }

    fun refund() {
        // The refund amount is taken from the field, separate from the stored transaction passed
        // as the third argument.
        val lastTransaction = EdfaDataStore.getInstance().lastTransaction
        val txnParams =  TxnParams(amount, TransactionType.REFUND, lastTransaction)
        RalvaTroPlugin.refund(
            this,
            FlowType.DETAIL,
            txnParams,
            { Toast.makeText(this, "Server Request Timeout", Toast.LENGTH_SHORT).show() },
            { Toast.makeText(this, "Card Scan Timeout", Toast.LENGTH_SHORT).show() },
            { time -> Toast.makeText(this, "Error: ${time.message}", Toast.LENGTH_SHORT).show() },
            { response, cardData, transaction, needUserResponse ->
                EdfaDataStore.getInstance().saveAsLastTransaction(transaction)
                if (response) {
                    val message = "Success: Payment Process Complete"
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                } else if (response == false) {
                    val message = "Failure: Payment Process Complete"
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                }
            },
            {
                Toast.makeText(this, "Cancel: Cancel By User", Toast.LENGTH_SHORT).show()
            })

    }

    /**
     * Passes the stored transaction directly, with no amount.
     */
    fun reversal() {
        val lastTransaction = EdfaDataStore.getInstance().lastTransaction
        RalvaTroPlugin.reversal(
            this,
            lastTransaction,
            { it ->
                if (it.isSuccess) {
                    Toast.makeText(this, "Success: Cancel Process Complete", Toast.LENGTH_SHORT).show()
                    // Clearing the record after success means a second reversal or void passes
                    // null.
                    EdfaDataStore.getInstance().saveAsLastTransaction(null)
                } else if (it.isSuccess == false) {
                    Toast.makeText(this, "Failure in Cancel Process", Toast.LENGTH_SHORT).show()
                }
            },
            {
                // Shows the error's cause rather than its message.
                Toast.makeText(this, "Error: ${it.cause}", Toast.LENGTH_SHORT).show()
            }
        )
    }


    /**
     * Queries a fixed identifier rather than the stored last transaction.
     */
    fun txnDetail() {
        val uuid = "c58fa080-4d30-40b8-a583-f10eb70ab676"
        RalvaTroPlugin.txnDetail(
            uuid,
            {
                // The returned detail is shown through its string form.
                Toast.makeText(this, "Success: ${it}", Toast.LENGTH_SHORT).show()

            },
            {
                Toast.makeText(this, "Error: ${it.message}", Toast.LENGTH_SHORT).show()
            }
        )
    }

    /**
     * Takes no parameters; the history result is shown through its string form.
     */
    fun txnHistory() {
        RalvaTroPlugin.txnHistory(
            {
               Toast.makeText(this, "Success: ${it}", Toast.LENGTH_SHORT).show()
            },
            {
                Toast.makeText(this, "Error: ${it.message}", Toast.LENGTH_SHORT).show()
            }
        )
    }

    /**
     * Follows the same steps as reversal but calls the plugin's void operation, and also clears
     * the stored record after success.
     */
    fun voidTransaction() {
        val lastTransaction = EdfaDataStore.getInstance().lastTransaction
        RalvaTroPlugin.void(
            this,
            lastTransaction,
            { it ->
                if (it.isSuccess) {
                    Toast.makeText(this, "Success: Cancel Process Complete", Toast.LENGTH_SHORT).show()
                    EdfaDataStore.getInstance().saveAsLastTransaction(null)
                } else if (it.isSuccess == false) {
                    Toast.makeText(this, "Failure in Cancel Process", Toast.LENGTH_SHORT).show()
                }
            },
            {
                Toast.makeText(this, "Error: ${it.cause}", Toast.LENGTH_SHORT).show()
            }
        )
    }
}
