/*
 * Runs a payment screen that reads a contactless card over NFC, or takes a card number and expiry
 * typed by hand, and sends the result to a host decision, with a PIN screen in between when
 * needed. The amount, TC, MID, TID and isKissan values arrive as intent extras. NFC foreground
 * dispatch sends each tapped tag back to this activity through onNewIntent, which starts an
 * L2kernel read on an IO coroutine. The kernel reports back through the getTlvData callbacks:
 * getData leads to processTlvData, which checks the card prefix against a fixed list and the
 * isKissan indicator; abort picks a dialog or the manual form; and responseFromServer shows the
 * outcome. PinVerification is launched through getResult, whose flow extra chooses between the
 * stored TLV data and the stored manual entry, and every closing dialog sets RESULT_OK with a
 * result extra of Success or Failed before finishing.
 */
package com.example.l2kernel.Scanner

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.example.l2kernel.R
import com.example.l2kernel.callback.getTlvData
import com.example.l2kernel.databinding.ActivityScannerBinding
import com.example.l2kernel.main.HostDecisionContactless
import com.example.l2kernel.main.L2kernel
import com.example.l2kernel.main.ManualKeyTransaction
import com.example.l2kernel.model.TlvData
import com.example.l2kernel.util.utils
import com.example.softtest.util.TerminalConfig
import com.google.gson.Gson
import com.trverse.busvalidator.dialogs.SuccessDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Serves as the getTlvData callback for L2kernel, HostDecisionContactless and
 * ManualKeyTransaction, each of which is handed this instance and reports back through
 * responseFromServer, getData or abort.
 */
class Scanner : AppCompatActivity(), getTlvData {
    private lateinit var binding: ActivityScannerBinding
    lateinit var tag: Tag
    /**
     * Stays null when the device has no NFC adapter, and forGroundPatch uses a safe call, so
     * dispatch is then never armed.
     */
    var adapter: NfcAdapter? = null
    lateinit var isoDepcard: IsoDep
    lateinit var heading: TextView


    val TAG = "NFC-Card-Read"
    private lateinit var progress: SuccessDialog
    /**
     * Decimal amount string from the amnt extra; processTlvData parses it with toFloat, so a
     * non-numeric value throws there.
     */
    var amount: String ="";
    var TC:String ="0";
    /**
     * Filled from the isKissan extra. Only "1", "2" and "3" pick a prefix-restricted path; any
     * other value, including the default "0", makes the manual form reply "Card indicator is not
     * set".
     */
    var iskissanCard: String = "0"
    var MID: String ="";
    var TID: String ="";



    /// variable for manual key

    lateinit var ManaulNumber:String
    /**
     * Set, together with ManaulNumber, only by handleFormData, and read by getResult for the
     * manual-key flow, so reading either before a manual entry throws
     * UninitializedPropertyAccessException.
     */
    lateinit var manuakExpDate:String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = ActivityScannerBinding.inflate(layoutInflater)

        setContentView(binding.root)
        binding.mainAnimation.setAnimation("mat.json")
        binding.mainAnimation.playAnimation()

        progress = SuccessDialog(this)

        intent?.let {
            // Each of the five extras is required: getStringExtra returns null for a missing key
            // and the !! then throws, so the caller must supply amnt, TC, MID, isKissan and TID.
            amount = it.getStringExtra("amnt")!!
            TC  = it.getStringExtra("TC")!!
            MID  = it.getStringExtra("MID")!!
            iskissanCard  = it.getStringExtra("isKissan")!!
            TID  = it.getStringExtra("TID")!!

            // Left-pads with zeros to at least four characters, e.g. "5" becomes "0005", while a
            // longer value such as "12345" is unchanged.
            TC = TC.padStart(4, '0')
        }
        // Opens the manual entry form at once when the device has no NFC adapter, since no card
        // can be tapped.
        checkNfcAvailability(this)

        // code for access to NFC

        val adapter = getSystemService(Context.NFC_SERVICE) as NfcManager
        if (adapter.defaultAdapter!= null){
            this.adapter = adapter.defaultAdapter
        }
        val intentFilter = IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)
        // Lets the screen re-arm foreground dispatch when NFC is switched on while it is open.
        registerReceiver(NfcAdapterStateListner(this@Scanner),intentFilter)


    }


    /**
     * A missing adapter shows a toast and the manual form; a disabled adapter only shows a toast,
     * leaving the user to turn NFC on, after which the state receiver re-arms dispatch.
     */
    fun checkNfcAvailability(context: Context) {
        val adapter = NfcAdapter.getDefaultAdapter(context)

        if (adapter == null) {
            Toast.makeText(context, "NFC is not supported on this device", Toast.LENGTH_LONG).show()
            showCustomForm()
        } else if (!adapter.isEnabled) {
            Toast.makeText(context, "NFC is disabled", Toast.LENGTH_LONG).show()
        } else {
            // NFC is available and enabled
            Toast.makeText(context, "NFC is available and enabled", Toast.LENGTH_LONG).show()
        }
    }


    override fun onResume() {
        super.onResume()
        // Foreground dispatch can only be enabled while the activity is resumed, so it is armed
        // again on every resume.
        forGroundPatch()

    }

    fun forGroundPatch() {
        try {
            // SINGLE_TOP delivers the tag intent to this running instance through onNewIntent
            // instead of starting a new Scanner. The PendingIntent is mutable so the system can
            // add the tag extras to it.
            val intent = PendingIntent.getActivity(
                this, 0, Intent(this, Scanner::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_MUTABLE
            )
            // With null filters and null tech lists, every discovered tag is sent to this
            // activity. enableForegroundDispatch throws IllegalStateException when the activity is
            // not resumed, and the catch absorbs it.
            adapter?.enableForegroundDispatch(this, intent, null, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        super.onNewIntent(intent)
        // The progress dialog stays up until one of the callbacks dismisses it.
        progress.show()
        // A new kernel object is built for each tap from the tag intent, the amount and the padded
        // TC, with this activity as its callback.
        val obj = L2kernel(intent,amount,TC,this);
        // The card read runs on Dispatchers.IO, so the kernel's callbacks may arrive off the main
        // thread; each callback below switches with runOnUiThread before touching views.
        lifecycleScope.launch(Dispatchers.IO) {
            obj.ScanCard()
        }

    }


    /**
     * Only a message of "1" counts as success, and tdata is then handed to the result intent. Any
     * other message shows the status after utils.hexToAscii conversion, together with tdata.
     */
    override fun responseFromServer(message: String, status: String, tdata:String) {
        if (message == "1"){
            TerminalConfig.Loger("tdata",tdata);
            runOnUiThread {
                progress.dismiss()
                showSuccessDialog(this, tdata)
            }
        }else{
            runOnUiThread {
                progress.dismiss()
                showErrorDialog(this, utils.hexToAscii(status), tdata)
            }
        }
    }
/**
 * Set by processTlvData before any PIN screen is launched, and read back in getResult for the flow
 * "0" contactless path.
 */
private lateinit var tlvData:TlvData;
    override fun getData(data: TlvData) {
        runOnUiThread { processTlvData(data) }
    }
    /**
     * Keeps the card-disconnected dialog from stacking when abort with "2" fires repeatedly; it is
     * set while that dialog is open and cleared by its OK button.
     */
    private var isShown = false
    override fun abort(message:String) {
        runOnUiThread { onAbort(message) }
    }


    /// for NFC adapter state change handling

    inner class NfcAdapterStateListner(var context: Context?): BroadcastReceiver(){
        var adapter: NfcAdapter? = null;
        fun logger (value:String){
        }
        /**
         * Only STATE_ON does work: it re-enables foreground dispatch on the outer activity, so
         * tapping works again without leaving the screen. The intent is taken as non-null, and a
         * null one throws.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent!!.action ==NfcAdapter.ACTION_ADAPTER_STATE_CHANGED) {
                // A missing state extra reads as STATE_OFF, which matches no branch, so nothing
                // happens.
                val state  =  intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE,NfcAdapter.STATE_OFF)
                when(state){
                    NfcAdapter.STATE_TURNING_ON->{
                        logger("Turning On")
                    }
                    NfcAdapter.STATE_TURNING_OFF->{
                        logger("Turning Off")
                    }
                    NfcAdapter.STATE_ON->{
                        this@Scanner.forGroundPatch()
                    }
                }
            }
        }

    }
    /**
     * Stores the typed number and expiry in fields for getResult, then opens the PIN screen with
     * them; the progress dialog is shown first.
     */
    private fun handleFormData(formData_number:String,formData_expDate:String){

        progress.show()
        ManaulNumber = formData_number
        manuakExpDate= formData_expDate
        val intent = Intent(this,PinVerification::class.java)
        intent.putExtra("amnt",this.amount)
        intent.putExtra("exp",formData_expDate)
        intent.putExtra("pan",formData_number)
        // TC and tlv are sent empty here, unlike the card path, which sends TC "0" and the
        // serialized TLV data.
        intent.putExtra("TC","")
        intent.putExtra("tlv","")
        // The reply reaches getResult, which sends this entry through ManualKeyTransaction unless
        // flow is "0".
        getResult.launch(intent)

    }
    /**
     * Requires a card number of exactly 16 characters, checked before the expiry, which must be
     * exactly 4 characters; handleFormData runs only when both hold, otherwise the error view gets
     * the matching message.
     */
    private fun showFormDialog()
    {
        val formView = layoutInflater.inflate(R.layout.form_data, null)
        val editTextName = formView.findViewById<EditText>(R.id.editTextName)!!
        val editTextEmail = formView.findViewById<EditText>(R.id.editTextEmail)!!
        val error = formView.findViewById<TextView>(R.id.error)!!

        AlertDialog.Builder(this)
            .setTitle("Manual Key Entry")
            .setView(formView)
            .setCancelable(false)
            .setPositiveButton("Submit") { dialog, _ ->
                val name = editTextName.text.toString()
                val email = editTextEmail.text.toString()
                if (name.length == 16) {
                    if (email.length == 4) {
                        handleFormData(name, email)
                        dialog.dismiss()
                    }else {
                        error.text = "Invalid Length of expiry date"
                    }
                }else {
                    error.text = "Invalid Length of card number"
                }
            }
            .setNegativeButton("Cancel") { dialog, which ->
                dialog.dismiss()
            }
            .show()
    }
    /**
     * Builds the full-width manual entry dialog. The card number is auto-grouped as it is typed,
     * the expiry comes from separate MM and YY fields, and Submit checks the number against the
     * prefix tied to iskissanCard before calling handleFormData.
     */
    fun showCustomForm() {
        val dialog = Dialog(this)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.manual_key_input_layout, null)
        dialog.setContentView(dialogView)
        dialog.setCanceledOnTouchOutside(false)

        val cardNumberInput = dialogView.findViewById<EditText>(R.id.cardNumber)!!
        val date = dialogView.findViewById<EditText>(R.id.date)!!
        val containerError = dialogView.findViewById<LinearLayout>(R.id.containerError)!!
        val tvError = dialogView.findViewById<TextView>(R.id.tvError)!!
        val passwordInput = dialogView.findViewById<EditText>(R.id.MMdate)!!
        val confirmPasswordInput = dialogView.findViewById<EditText>(R.id.YYdate)!!
        val btnCancel = dialogView.findViewById<Button>(R.id.btnCancel)!!
        val btnSubmit = dialogView.findViewById<Button>(R.id.btnSubmit)!!

        /// this is for card number fornatting 4-4-4-4
        cardNumberInput.addTextChangedListener(object : TextWatcher {
            // Guards against re-entry, because the setText call inside afterTextChanged fires this
            // watcher again.
            private var isFormatting = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (isFormatting || s == null) return
                isFormatting = true
                // Strips existing dashes and regroups in fours, e.g. "123456789" becomes
                // "1234-5678-9", so dashes typed by the user are replaced the same way.
                val formatted = s.toString().replace("-", "").chunked(4).joinToString("-")
                cardNumberInput.setText(formatted)
                // Moves the cursor to the end after the text is replaced.
                cardNumberInput.setSelection(cardNumberInput.text.length)
                isFormatting = false
            }
        })


        // Cancel button click
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        // Submit button click
        btnSubmit.setOnClickListener {
            val cardNumber = cardNumberInput.text.toString()
            val password = passwordInput.text.toString()
            val confirmPassword = confirmPasswordInput.text.toString()


            // expiry date as YYMM
            val formData =  "$confirmPassword$password"



            // Each indicator value accepts only 16-digit numbers, with dashes removed, that start
            // with its own eight-digit prefix. The three branches differ only in that prefix.
            if (iskissanCard == "1") {
                // formData is non-empty when either date field has text; the four-character check
                // below catches a half-filled date.
                if (cardNumber.isNotEmpty() && formData.isNotEmpty()) {
                    val cleanedCardNumber = cardNumber.replace("-", "")
                    if (cleanedCardNumber.count() == 16 && cleanedCardNumber.startsWith("54197547")) {
                        if(formData.count() == 4 ){
                            handleFormData(cleanedCardNumber,formData)
                            // Only the last four digits are logged, behind asterisks.
                            TerminalConfig.Loger("formData","****" + cleanedCardNumber.takeLast(4))
                            dialog.dismiss()
                        }else{
                            containerError.visibility = View.VISIBLE
                            tvError.text = "Date is not valid"
                        }
                    } else {
                        containerError.visibility = View.VISIBLE
                        tvError.text = "CardNumber is not correct or card is not valid"
                    }
                } else {
                    // Show error or inline validation
                    containerError.visibility = View.VISIBLE
                    tvError.text = "Please enter card number and expiry date"

                }
            }else if( iskissanCard == "2" )
            {
                if (cardNumber.isNotEmpty() && formData.isNotEmpty()) {
                    val cleanedCardNumber = cardNumber.replace("-", "")
                    if (cleanedCardNumber.count() == 16 && cleanedCardNumber.startsWith("52382103")) {
                        if(formData.count() == 4 ){
                            handleFormData(cleanedCardNumber,formData)
                            TerminalConfig.Loger("formData","****" + cleanedCardNumber.takeLast(4))
                            dialog.dismiss()
                        }else{
                            containerError.visibility = View.VISIBLE
                            tvError.text = "Date is not valid"
                        }
                    } else {
                        containerError.visibility = View.VISIBLE
                        tvError.text = "CardNumber is not correct or card is not valid"
                    }
                } else {
                    // Show error or inline validation
                    containerError.visibility = View.VISIBLE
                    tvError.text = "Please enter card number and expiry date"

                }
            }else if(iskissanCard == "3")
            {
                if (cardNumber.isNotEmpty() && formData.isNotEmpty()) {
                    val cleanedCardNumber = cardNumber.replace("-", "")
                    if (cleanedCardNumber.count() == 16 && cleanedCardNumber.startsWith("52871657")) {
                        if(formData.count() == 4 ){
                            handleFormData(cleanedCardNumber,formData)
                            TerminalConfig.Loger("formData","****" + cleanedCardNumber.takeLast(4))
                            dialog.dismiss()
                        }else{
                            containerError.visibility = View.VISIBLE
                            tvError.text = "Date is not valid"
                        }
                    } else {
                        containerError.visibility = View.VISIBLE
                        tvError.text = "CardNumber is not correct or card is not valid"
                    }
                } else {
                    // Show error or inline validation
                    containerError.visibility = View.VISIBLE
                    tvError.text = "Please enter card number and expiry date"

                }
            }
            else {
                // Any indicator other than "1", "2" or "3" ends here, and the dialog stays open.
                Toast.makeText(this, "Card indicator is not set" , Toast.LENGTH_SHORT).show()
            }


        }

        val window  = dialog.window
        // Widens the dialog to the screen width, while the height follows the content.
        window?.let {
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(it.attributes)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
        }

        dialog.show()
    }


    /**
     * Routes a card read by the kernel. Prefixes outside the list are refused. A prefix tied to an
     * indicator is accepted only with that indicator. Every accepted card goes either to the PIN
     * screen or straight to the host, depending on the amount.
     */
    private fun processTlvData(data: TlvData):Unit{

        val cardbin = arrayListOf(
            52692200,
            52972900,
            53254435,
            52972931,
            53908184,
            51789014,
            51789062,
            53908130,
            51789089,
            53254439,
            53254409,
            53254429,
            53254453,
            53254464,
            53254468,
            51789051,
            53254408,
            54197547,
            52382103,
            52871657
        )
        // Kept in the field so getResult can send the same card data to the host after the PIN
        // screen.
        this.tlvData = data


        // The first eight characters of the third tag5A entry serve as the card prefix; parseInt
        // throws NumberFormatException if they are not all decimal digits.
        val cardnumbgb = data.tag5A[2].take(8)
        // A prefix not in the list shows Card Not Allowed, and no transaction starts.
        if (cardbin.contains(Integer.parseInt(cardnumbgb))) {

            val gson = Gson()
            // The whole TLV object is serialized to JSON for the PIN screen's tlv extra.
            val tvlData = gson.toJson(data)

            // Each of the three prefix-and-indicator pairs takes the same route: an amount above
            // 3000 goes to the PIN screen, and anything else goes straight to the host with PIN
            // "0".
            if(cardnumbgb == "54197547" && iskissanCard == "1")
            {
                // The test is strict: "3000" goes to the host directly, while "3000.01" asks for a
                // PIN.
                if (amount.toFloat() > 3000) {
                    val intent = Intent(this, PinVerification::class.java)
                    intent.putExtra("amnt",amount)
                    intent.putExtra("exp", "")
                    intent.putExtra("pan", "")
                    intent.putExtra("TC", "0")

                    intent.putExtra("tlv", tvlData)
                    getResult.launch(intent)



        } else {

            // PIN "0" is passed in the place where getResult would pass the entered PIN.
            val obj = HostDecisionContactless(this.baseContext)
            obj.ContactlessTransaction(
                this.baseContext,
                this,
                data,
                "0",
                TID = TID,
                MID = MID,
                amount
            )

        }
       }
            else if(cardnumbgb == "52382103" && iskissanCard == "2" )
            {
                if (amount.toFloat() > 3000) {
                    val intent = Intent(this, PinVerification::class.java)
                    intent.putExtra("amnt",amount)
                    intent.putExtra("exp", "")
                    intent.putExtra("pan", "")
                    intent.putExtra("TC", "0")

                    intent.putExtra("tlv", tvlData)
                    getResult.launch(intent)



                } else {

                    val obj = HostDecisionContactless(this.baseContext)
                    obj.ContactlessTransaction(
                        this.baseContext,
                        this,
                        data,
                        "0",
                        TID = TID,
                        MID = MID,
                        amount
                    )

                }
           }
            else if(cardnumbgb == "52871657" && iskissanCard == "3" )
            {
                if (amount.toFloat() > 3000) {
                    val intent = Intent(this, PinVerification::class.java)
                    intent.putExtra("amnt",amount)
                    intent.putExtra("exp", "")
                    intent.putExtra("pan", "")
                    intent.putExtra("TC", "0")

                    intent.putExtra("tlv", tvlData)
                    getResult.launch(intent)



                } else {

                    val obj = HostDecisionContactless(this.baseContext)
                    obj.ContactlessTransaction(
                        this.baseContext,
                        this,
                        data,
                        "0",
                        TID = TID,
                        MID = MID,
                        amount
                    )

                }
           }
            else
            {
                // A card with the 52382103 or 54197547 prefix but a different indicator is refused
                // here. Every other listed prefix falls through to the general route.
                if(cardnumbgb == "52382103" || cardnumbgb == "54197547" )
                {
                    runOnUiThread { showErrorDialogCard(this) }
                }else{

                    // Same amount rule as in the branches above.
                    if (amount.toFloat() > 3000) {
                        val intent = Intent(this, PinVerification::class.java)
                        intent.putExtra("amnt",amount)
                        intent.putExtra("exp", "")
                        intent.putExtra("pan", "")
                        intent.putExtra("TC", "0")

                        intent.putExtra("tlv", tvlData)
                        getResult.launch(intent)



                    } else {

                        val obj = HostDecisionContactless(this.baseContext)
                        obj.ContactlessTransaction(
                            this.baseContext,
                            this,
                            data,
                            "0",
                            TID = TID,
                            MID = MID,
                            amount
                        )

                    }
                }

            }



            } else {


            runOnUiThread { showErrorDialogCard(this) }

        }

    }

    /**
     * OK returns RESULT_OK to the caller with result "Success" and the transaction data, then
     * closes the screen.
     */
    fun showSuccessDialog(context: Context,data:String) {
        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setTitle("Success")
        alertDialogBuilder.setMessage("transaction completed successfully!")
        alertDialogBuilder.setCancelable(false)


        alertDialogBuilder.setPositiveButton("OK") { dialog, _ ->

            val resultIntent = Intent()
            resultIntent.putExtra("result", "Success") // Add extra data
            resultIntent.putExtra("transactiondata", data) // Add extra data
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
            dialog.dismiss()
        }
        val alertDialog: AlertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }


    /**
     * Also returns RESULT_OK, so the caller must read the result extra, here "Failed", to tell the
     * outcome.
     */
    fun showErrorDialog(context: Context,statuscode:String,data:String) {
        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setTitle("Failed")
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setMessage("Transaction Failed [$statuscode]")


        alertDialogBuilder.setPositiveButton("OK") { dialog, _ ->

            val resultIntent = Intent()
            resultIntent.putExtra("result", "Failed") // Add extra data
            resultIntent.putExtra("transactiondata", data) // Add extra data
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
            dialog.dismiss()
        }

        val alertDialog: AlertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }



    /**
     * Ends the screen like showErrorDialog, but with empty transactiondata.
     */
    fun showErrorDialogCard(context: Context) {
        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setTitle("Failed")
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setMessage("Card Not Allowed")


        alertDialogBuilder.setPositiveButton("OK") { dialog, _ ->

            val resultIntent = Intent()
            resultIntent.putExtra("result", "Failed") // Add extra data
            resultIntent.putExtra("transactiondata", "") // Add extra data
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
            dialog.dismiss()
        }

        val alertDialog: AlertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }
    /**
     * Unlike the other dialogs, this one does not finish, so the user can tap the card again. It
     * sets isShown so onAbort shows it only once at a time.
     */
    fun showErrorDialogCardlost(context: Context) {
        isShown = true
        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setTitle("Failed")
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setMessage("Card is disconnected please tap again")


        alertDialogBuilder.setPositiveButton("OK") { dialog, _ ->
            isShown = false
            dialog.dismiss()
        }

        val alertDialog: AlertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }


    /**
     * Message "0" shows Card Not Allowed, "2" shows the disconnected dialog unless one is already
     * open, and any other value falls back to the manual entry form.
     */
    private fun onAbort(message:String){
        progress.dismiss()
        if(message == "0"){
            runOnUiThread { showErrorDialogCard(this) }
        }else if(message =="2"){
            runOnUiThread {
                if (!isShown) {
                    showErrorDialogCardlost(this)
                }
            }
        }else {
            showCustomForm()
        }
    }

    /// lancer for pin activity

    private val getResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            try {
                // The launcher is a property initializer, so it is registered during construction,
                // before the activity starts, as registerForActivityResult requires. Any result
                // code other than RESULT_OK starts no transaction.
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent: Intent? = result.data
                    val pin = intent?.getStringExtra("result_key")
                    val flow = intent?.getStringExtra("flow");
                    // A missing PIN throws here and lands in the catch, so no transaction starts.
                    pin!!
                    // flow "0" takes the card path with the stored tlvData. Any other value uses
                    // the manual entry fields set by handleFormData, which must have run first.
                    if(flow=="0"){
                        val obj2 = HostDecisionContactless(this.baseContext)
                        obj2.ContactlessTransaction(
                            this.baseContext, this, tlvData,
                            pin,
                            TID = TID,
                            MID = MID,
                           amount
                        )
                    }else {
                        ManualKeyTransaction(
                            ManaulNumber,
                            manuakExpDate,
                            amount, pin, TC, MID,TID,this
                        ).MakeTransaction(pin,this)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    /**
     * Exposes processTlvData to static callers. It calls processTlvData directly, with no thread
     * switch, so callers must already be on the main thread, unlike with getData.
     */
    companion object {
        /** The UI-thread step for the data read from the card. */
        @JvmStatic
        fun processScannedData(scanner: Scanner, data: TlvData) = scanner.processTlvData(data)
    }
}
