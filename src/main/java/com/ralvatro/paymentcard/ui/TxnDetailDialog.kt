/*
 * Shows a finished card transaction in a bottom sheet that cannot be dragged and that is
 * optionally dismissible by back press or outside touch. show() stores the onAppear callback and
 * adds the fragment only when the response holds a transaction; otherwise it runs the callback at
 * once. Once the view exists, initView fills every field from responseBody and txnParams, then
 * onAppear runs. The secondary purchase action puts the sheet into a loading state and, on
 * success, swaps in the new response and redraws through initView. The close button passes the
 * result to the plugin's flow type.
 */
package com.ralvatro.paymentcard.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.ralvatro.paymentcard.Error
import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.R
import com.ralvatro.paymentcard.card.EmvCardSession
import com.ralvatro.paymentcard.card.PaymentScheme
import com.ralvatro.paymentcard.databinding.TxnDetailDialogViewBinding
import com.ralvatro.paymentcard.model.TransactionStatus
import com.ralvatro.paymentcard.model.TransactionType
import com.ralvatro.paymentcard.model.TxnParams
import com.ralvatro.paymentcard.model.VerificationMethod
import com.ralvatro.paymentcard.model.enums.PurchaseSecondaryAction
import com.ralvatro.paymentcard.model.requests.TxnRequest
import com.ralvatro.paymentcard.model.responses.Transaction
import com.ralvatro.paymentcard.model.responses.TxnResponse
import com.ralvatro.paymentcard.onPaymentProcessComplete
import com.ralvatro.paymentcard.utils.configs.RalvatroConfigs
import com.ralvatro.paymentcard.utils.configs.ResponseCode
import com.ralvatro.paymentcard.utils.configs.SdkTheme
import com.ralvatro.paymentcard.utils.extentions.toLog
import com.ralvatro.paymentcard.utils.flavorize.PartnerSpecific
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TxnDetailDialog internal constructor(
    val backPressDismissible: Boolean = false,
    val touchDismissible: Boolean = false,
    var requestBody: TxnRequest?,
    var responseBody: TxnResponse?,
    val txnParams: TxnParams,
    val paymentCard: EmvCardSession? = null
) : BottomSheetDialogFragment() {


    /**
     * Assigned in onCreateView; loading and initView both read it, so neither may run before the
     * view is created.
     */
    private lateinit var binding: TxnDetailDialogViewBinding
    /**
     * Must be set through show(...) before the view is created, because onViewCreated invokes it
     * unconditionally.
     */
    private lateinit var onAppear: () -> Unit

    /**
     * Read from the current responseBody on every access, so after secondaryActionResponse
     * replaces the response, initView sees the new transaction.
     */
    private val transaction: Transaction? get() = responseBody?.transaction


    private fun initView() {
        // initView is re-run after a secondary action, so it first clears any loading state; with
        // no transaction the fields are left as inflated.
        loading(false)
        val transaction = transaction ?: return
        val scheme = PaymentScheme.getSchemeByID(transaction.scheme_id)
        val type = TransactionType.by(transaction.operationType)
        val status = TransactionStatus.by(transaction.status)


        // The when both fills the status labels and yields the background drawable: success_bg for
        // APPROVED, failure_bg for every other status.
        binding.statusLayout.setBackgroundResource(
            when (status) {
                TransactionStatus.APPROVED -> {
                    binding.lblStatusCode.setText(R.string.approval_code)
                    // For an approved transaction, the code shown under the approval label is the
                    // stan.
                    binding.txtStatusCode.text = transaction.stan
                    binding.txtDeclineReason.visibility = View.GONE
                    R.drawable.success_bg
                }

                else -> {
                    binding.lblStatusCode.setText(R.string.decline_code)
                    val responseCode = transaction.responseCode
                    // If responseCode is null the lookup falls back to responseMessageCode. For
                    // example, responseCode null and responseMessageCode "05" looks up "05"; if no
                    // ResponseCode matches, "05" is shown as is, and if both fields are null the
                    // text is "-1".
                    val responseCode2 = responseCode ?: transaction.responseMessageCode
                    val errorCode = ResponseCode.by(responseCode2)
                    val statusCode = errorCode?.code ?: transaction.responseCode ?: transaction.responseMessageCode ?: "-1"
                    binding.txtStatusCode.text = statusCode
                    // A matched ResponseCode supplies the decline message; otherwise the
                    // transaction builds its own reason.
                    val reason = errorCode?.message() ?: transaction.getResponseReason(requireContext())
                    binding.txtDeclineReason.text = reason
                    binding.txtDeclineReason.visibility = View.VISIBLE
                    R.drawable.failure_bg
                }
            }
        )
        binding.imgScheme.setImageResource(scheme?.iconRes ?: R.drawable.ralvatro_vector_logo)
        binding.txtType.text = getString(type?.stringRes ?: R.string.invalid)
        binding.txtStatus.text = getString(status.stringRes)
        binding.txtAmount.text = txnParams.formattedAmount()
        // A missing expiry shows the masked placeholder instead.
        binding.txtCardExpiry.text = transaction.cardExpirationDate ?: "**/**"
        binding.txtRef.text = "#${transaction.rrn}"
        binding.txtCardNumber.text = transaction.formatCreditCardNumber()
        binding.txtVerificationMethod.text = veriMethodText()

        binding.btnClose.apply {
            // The button label depends on both success and transaction type, as chosen by
            // PartnerSpecific.
            setText(PartnerSpecific.processCompleteButtonText(responseBody?.isSuccess() == true, type))
            setOnClickListener { onCloseClick(transaction, this@TxnDetailDialog, it) }
        }
        binding.btnSecondaryAction.apply {
            visibility = View.GONE
            // The secondary action is offered only for a successful PURCHASE that still has its
            // request; its label and final visibility come from the configured
            // PurchaseSecondaryAction.
            if (responseBody?.isSuccess() == true && type == TransactionType.PURCHASE && requestBody != null) {
                val purchaseSecondaryAction = RalvatroConfigs.configurations().purchaseSecondaryAction
                setText(purchaseSecondaryAction.labelRes)
                visibility = purchaseSecondaryAction.visibility()
                setOnClickListener { onSecondaryActionClick(this@TxnDetailDialog, purchaseSecondaryAction, it) }
            }
        }

        // Theming is reapplied to the close button on every initView run, including redraws after
        // a secondary action.
        RalvaTroPlugin.theme.apply(
            listOf(binding.btnClose)
        )

    }

    /**
     * On success, the new response replaces the old one, the view is redrawn and
     * onPaymentProcessComplete is notified with false as its last argument. On failure, the old
     * response stays, a toast shows the server message, the error message or a generic one, and
     * the buttons are re-enabled.
     */
    private fun secondaryActionResponse(response: TxnResponse?, error: Throwable?) {
        if (response?.isSuccess() == true) {
            responseBody = response
            initView()
            onPaymentProcessComplete?.invoke(responseBody?.isSuccess() == true, responseBody?.code, responseBody?.transaction, false)
        } else {
            val msg = response?.message ?: error?.message ?: Error.SOMETHING_WENT_WRONG.message
            Toast.makeText(requireContext(), "Fail: $msg", Toast.LENGTH_LONG).show()
            loading(false)
        }
    }

    override fun getTheme(): Int {
        return R.style.EdfaBottomSheetDialogTheme
    }

    /**
     * loading(true) disables both buttons, dims the content to 10% opacity and shows the loader;
     * loading(false) reverses all four.
     */
    fun loading(yes: Boolean = true){
        binding.btnSecondaryAction.isEnabled = !yes
        binding.btnClose.isEnabled = !yes
        binding.viewContent.alpha = if(yes) 0.1f else 1.0f
        binding.viewLoading.visibility = if(yes) View.VISIBLE else View.GONE
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setCanceledOnTouchOutside(touchDismissible)

        // The callback is enabled only when backPressDismissible is false; its empty handler then
        // swallows the back press. When it is true, the callback stays disabled and back dismisses
        // normally.
        dialog.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(!backPressDismissible) {
            override fun handleOnBackPressed() {}
        })

        // no drag once the sheet is shown
        dialog.setOnShowListener { disableDragOnShow(dialog, it) }

        return dialog as Dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.txn_detail_dialog_view, container, false)
        // The rounded sheet shape is applied to the inflated root before binding.
        view.background = ContextCompat.getDrawable(requireContext(), R.drawable.bottom_sheet_shape)
        binding = TxnDetailDialogViewBinding.bind(view)
        // The first theming pass also covers the "powered by" image, which initView does not touch
        // again.
        RalvaTroPlugin.theme.apply(
            listOf(binding.btnClose),
            poweredByImageView = binding.poweredByView.img
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // onAppear runs only after initView, so the caller is notified once the content is filled
        // in.
        onAppear.invoke()
    }

    fun show(context: FragmentActivity, onAppear: () -> Unit) {
        this.onAppear = onAppear
        // Without a transaction nothing is shown, but the callback still runs so the caller's flow
        // continues.
        if (transaction == null) {
            onAppear.invoke()
        } else {
            show(context.supportFragmentManager, TxnDetailDialog::class.java.name)
        }
    }

    /**
     * A null paymentCard or an unlisted method gives the "no verification required" text;
     * getString requires the fragment to be attached.
     */
    fun veriMethodText(): String {
        return when (paymentCard?.verificationMethod) {
            VerificationMethod.PIN -> getString(R.string.pin)
            VerificationMethod.SIGNATURE -> getString(R.string.signature)
            VerificationMethod.EYERIS -> getString(R.string.retina)
            VerificationMethod.FINGERPRINT -> getString(R.string.fingerprint)
            else -> getString(R.string.no_verification_required)
        }
    }

    companion object {
        /**
         * Logs the transaction as JSON, then lets the current flow type decide whether to finish,
         * based on whether the response succeeded.
         */
        private fun onCloseClick(transaction: Transaction, dialog: TxnDetailDialog, view: View) {
            val resp = "Response:> ${transaction.toJSON()}"
            resp.toLog()
            val flowType = RalvaTroPlugin.flowType
            flowType.finishFlowIfDetail(dialog.responseBody?.isSuccess() == true, dialog.responseBody, dialog)
        }

        private fun onSecondaryActionClick(dialog: TxnDetailDialog, secondaryAction: PurchaseSecondaryAction, it: View) {
            dialog.loading(true)
            // The non-null assertions rely on the listener being wired only when requestBody is
            // non-null and responseBody reports success.
            secondaryAction.perform(dialog.paymentCard, dialog.requestBody!!, dialog.responseBody!!) { response, err ->
                dialog.secondaryActionResponse(response, err)
            }
        }

        private fun disableDragOnShow(dialog: BottomSheetDialog, it: DialogInterface) {
            // Looks up the Material bottom sheet container; if it is not found, dragging stays as
            // it was.
            val sheet2 = dialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            sheet2?.let { frameLayout ->
                val behavior = BottomSheetBehavior.from(frameLayout)
                behavior.isDraggable = false
            }
        }
    }
}
