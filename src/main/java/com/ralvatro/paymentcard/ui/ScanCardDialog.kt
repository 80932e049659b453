/*
 * Runs a card payment inside a bottom sheet. It first prepares the plugin server, then shows the
 * amount, currency, terminal details and accepted scheme icons, and starts a contactless scan
 * whose timeout closes the sheet. ScanCardImplementation drives the scan views and reports back
 * through two callbacks: one carries the transaction outcome, and the other asks for manual entry,
 * which swaps the contactless area for typed card number and expiry fields. The
 * allowCancelScanning flag changes with scan progress and decides whether back press cancels. The
 * shared scanCardDialog reference is set in show and cleared in dismiss and onDestroy.
 */
package com.ralvatro.paymentcard.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.ralvatro.paymentcard.EdfaException
import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.Error
import com.ralvatro.paymentcard.PresentationType
import com.ralvatro.paymentcard.R
import com.ralvatro.paymentcard.card.EmvCardSession
import com.ralvatro.paymentcard.card.PaymentScheme
import com.ralvatro.paymentcard.card.ScanCardImplementation
import com.ralvatro.paymentcard.databinding.ScanCardDialogViewBinding
import com.ralvatro.paymentcard.kernel_integration.RalvaTroCardScanner
import com.ralvatro.paymentcard.kernel_integration.TransactionStatus
import com.ralvatro.paymentcard.model.TxnParams
import com.ralvatro.paymentcard.model.requests.TxnRequest
import com.ralvatro.paymentcard.model.responses.TxnResponse
import com.ralvatro.paymentcard.utils.NumberTextModular
import com.ralvatro.paymentcard.utils.configs.RalvatroConfigs
import com.ralvatro.paymentcard.utils.extentions.toLog
import com.ralvatro.paymentcard.utils.flavorize.PartnerSpecific
import com.ralvatro.paymentcard.utils.safeUiBinding
import com.ralvatro.paymentcard.utils.showMsgSnack
import com.ralvatro.paymentcard.utils.visibilityOf
import com.ralvatro.paymentcard.onCancelByUser
import com.ralvatro.paymentcard.onCardScanTimerEnd
import com.ralvatro.paymentcard.onErrorCallBack
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Job

/**
 * backPressDismissible picks who handles back press. When it is true, the custom callback is
 * created disabled, so the dialog's default back handling applies; when it is false, back press
 * only cancels while allowCancelScanning is set.
 */
class ScanCardDialog(
   private val txnParams: TxnParams,
   private val presentationType: PresentationType,
   private val backPressDismissible: Boolean = false
) : BottomSheetDialogFragment() {

   private lateinit var binding: ScanCardDialogViewBinding
   private lateinit var scanCardImpl: ScanCardImplementation
   private var scanner: RalvaTroCardScanner? = null
   /**
    * This is true while waiting for a tap, after a result and during manual entry, and false once
    * a card is tapped. It stops back press from cancelling in the middle of reading a card.
    */
   private var allowCancelScanning = false

   var startJob: Job? = null
   /**
    * Holds the last result sheet so that a new result can dismiss the previous one before showing
    * its own.
    */
   var txnDetailDialog: TxnDetailDialog? = null

   override fun getTheme(): Int = R.style.EdfaBottomSheetDialogTheme

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      val root = inflater.inflate(R.layout.scan_card_dialog_view, container, true)
      binding = ScanCardDialogViewBinding.bind(root)
      val context = requireActivity()
      val lightView = binding.lightIndicator
      val dialogStatus = binding.statusView
      val cardScheme = binding.schemeAnimation
      val txnTimer = binding.scanCardTimer
      // Gives the scan implementation the views it animates, plus two callbacks: one with the
      // final outcome, routed to onPaymentProcessComplete, and one with the session when manual
      // entry is needed.
      scanCardImpl =
         ScanCardImplementation(
            context,
            lightView,
            cardScheme,
            dialogStatus,
            txnTimer,
            { authorize, request, response, error -> onPaymentProcessComplete(authorize, request, response, error) },
            { emvCardSession: EmvCardSession -> onTrySecondaryEntryInterface(emvCardSession) })
      scanCardImpl.showMessage = { message, length -> popMessage(message, length) }
      scanCardImpl.onCardTap = {
         allowCancelScanning = false
      }
      scanCardImpl.onWaitingForCardToTap = {
         allowCancelScanning = true
      }
      // Shows terminal details right away if they are already known; reflectValuesToView fills
      // them again after authentication.
      RalvaTroPlugin.terminalInfo?.let {
         with(binding) {
            terminalInfoView.root.isVisible = true
            terminalInfoView.txtMerchantName.text = it.merchantName
            terminalInfoView.txtTerminalDetail.text = it.text()
         }
      }
      RalvaTroPlugin.theme.apply(
         views = listOf(binding.sdkAuthenticater.binding.btnRetry, binding.manualEntry.btnContinue),
         headerImageView = binding.imgHeader,
         poweredByImageView = binding.poweredByView.img
      )
      return root
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      authenticate()

   }

   private fun authenticate() {
      binding.sdkAuthenticater.authenticating()
      // Both branches are checked on their own, so a callback that passes both a plugin and an
      // error shows the success flow and the error view.
      RalvaTroPlugin.server.prepare { plugin, error ->
         if (plugin != null) {
            safeUiBinding {
               txnParams.setRequiredParametersFromDownloadParams()
               // The authenticator's success state plays first, with 1000 passed as its duration,
               // and only then are the values shown and scanning started. This means scanning
               // never starts before the required parameters are set from the download params.
               binding.sdkAuthenticater.success(1000) {
                  reflectValuesToView()
                  startScanning()
               }
            }
         }
         if (error != null) {
            safeUiBinding {
               binding.sdkAuthenticater.error(
                  title = getString(R.string.error),
                  message = error.message,
                  description = getString(R.string.please_try_again_later),
                  onRetry = { authenticate() },
                  onClose = { dismissAllowingStateLoss() })
            }
         }
      }
   }

   fun reflectValuesToView() = safeUiBinding {
      with(binding) {
         RalvaTroPlugin.terminalInfo({
            terminalInfoView.root.visibility = View.VISIBLE
            terminalInfoView.txtMerchantName.text = it.merchantName
            terminalInfoView.txtTerminalDetail.text = it.text()
         }, {})
         txnType.text = getString(txnParams.transactionType.stringRes)
         txtAmount.text = txnParams.amount
         txtAmountCurrency.text = txnParams.currencyCoode
         val supportedSchemes = RalvaTroPlugin.supportedSchemes
         schemes.iconPayPak.visibility = supportedSchemes.visibilityOf(PaymentScheme.PAY_PAK)
         schemes.iconMada.visibility = supportedSchemes.visibilityOf(PaymentScheme.MADA)
         schemes.iconMasterCard.visibility = supportedSchemes.visibilityOf(PaymentScheme.MASTERCARD)
         schemes.iconVisa.visibility = supportedSchemes.visibilityOf(PaymentScheme.VISA)
         schemes.iconAmex.visibility = supportedSchemes.visibilityOf(PaymentScheme.AMEX)
         schemes.iconDiscover.visibility = supportedSchemes.visibilityOf(PaymentScheme.DISCOVER)


         // These are fallbacks. If the MasterCard check leaves the icon gone, support for MAESTRO
         // and then MADA_MASTERCARD can still show it. For example, a set holding only MAESTRO
         // shows the MasterCard icon through the first fallback, and MADA_VISA does the same for
         // the Visa icon.
         if (schemes.iconMasterCard.isGone)
            schemes.iconMasterCard.visibility =
               supportedSchemes.visibilityOf(PaymentScheme.MAESTRO)
         if (schemes.iconMasterCard.isGone)
            schemes.iconMasterCard.visibility =
               supportedSchemes.visibilityOf(PaymentScheme.MADA_MASTERCARD)
         if (schemes.iconVisa.isGone)
            schemes.iconVisa.visibility =
               supportedSchemes.visibilityOf(PaymentScheme.MADA_VISA)



         // An empty scheme set shows the empty-schemes row and puts the light indicator into its
         // not-configured state; otherwise the row is hidden.
         schemes.llEmptyCardSchemes.visibility =
            if (supportedSchemes.isEmpty()) {
               lightIndicator.schemeNotConfigured()
               View.VISIBLE
            } else View.GONE
      }
   }

   fun show(context: FragmentActivity) {
      //prevent from instantiating another dialog while another is open
      if (scanCardDialog?.isAdded == true || scanCardDialog == null) {
         scanCardDialog?.dismissAllowingStateLoss()
         scanCardDialog = this
      }
      show(context.supportFragmentManager, ScanCardDialog::class.java.name)
   }

   /**
    * A new scanner is made on each call and kept only after scan and the timeout have started, so
    * that onDestroy can stop it. When the configured timeout runs out, the timer callback is
    * reported before the sheet is dismissed.
    */
   fun startScanning() {
      allowCancelScanning = true
      val scanner = RalvaTroCardScanner(requireActivity(), scanCardImpl)
      scanner.scan(txnParams)
      scanCardImpl.startScanCardTimeOut(RalvatroConfigs.configurations().scanCardTimeout()) {
         onCardScanTimerEnd?.invoke()
         dismissAllowingStateLoss()
      }
      this.scanner = scanner
   }

   private fun showTxnDetailDialog(activity: FragmentActivity, detailsDialog: TxnDetailDialog) {
      txnDetailDialog?.dismissAllowingStateLoss()
      this.txnDetailDialog = detailsDialog
      // Whatever closes the result sheet also dismisses this scan sheet.
      detailsDialog.show(activity) { dismissAllowingStateLoss() }
   }


   override fun onDestroy() {
      // The shared reference is cleared only if it still points to this instance, so a newer sheet
      // registered by show stays tracked.
      if (scanCardDialog === this) scanCardDialog = null
      scanner?.stopScanning()
      super.onDestroy()
   }

   override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
      val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
      dialog.setCanceledOnTouchOutside(false)
      // Registering with this fragment as the lifecycle owner ties the callback to the fragment's
      // lifecycle.
      dialog.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(!backPressDismissible) {
         override fun handleOnBackPressed() {
            if (allowCancelScanning) cancelProcess()
         }
      })
      // The sheet is expanded once shown and made non-hideable, so dragging cannot swipe it away,
      // while touches outside are already ignored.
      dialog.setOnShowListener {
         dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let { frameLayout ->
            BottomSheetBehavior.from(frameLayout).apply {
               this.state = BottomSheetBehavior.STATE_EXPANDED
               this.isHideable = false
               this.isDraggable = true
            }
         }
      }
      return dialog
   }

   /**
    * Dismisses the sheet, notifies the cancel callback, then closes all the plugin's network jobs.
    */
   fun cancelProcess() {
      dismissAllowingStateLoss()
      onCancelByUser?.invoke()
      RalvaTroPlugin.networkJobs.closeAll()
   }

   override fun dismiss() {
      // clears the shared reference so only one instance is present at a time
      scanCardDialog = null
      super.dismiss()
   }

   private fun popMessage(msg: String, duration: Int) {
      val snack = Snackbar.make(requireView(), msg, duration)
      // Tapping the snackbar dismisses the whole scan sheet, not only the message.
      snack.view.setOnClickListener {
         dismissAllowingStateLoss()
      }
      snack.view.setBackgroundResource(R.drawable.round_corner)
      snack.setTextMaxLines(2)
      snack.setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.red_indicator))
      snack.animationMode = BaseTransientBottomBar.ANIMATION_MODE_SLIDE
      snack.show()
   }

   private fun onPaymentProcessComplete(
      isSuccess: Boolean,
      request: TxnRequest?,
      response: TxnResponse?,
      error: Throwable?
   ) {
      // Once an outcome arrives, back press may cancel again.
      allowCancelScanning = true
      // When the flow type reports that the flow is finished for this status, only a Close button
      // is shown. That button dismisses the sheet and fires the cancel callback, and the rest of
      // this method is skipped.
      RalvaTroPlugin.flowType.finishFlowIfStatus(isSuccess, response, scanCardDialog).apply {
         if (this) {
            binding.run {
               tvClose.visibility = View.VISIBLE
               tvClose.setOnClickListener {
                  dismiss()
                  onCancelByUser?.invoke()
               }
            }
            return
         }
      }
      // For an error, a tap on the status centre closes the sheet and a tap on the transaction
      // type shows the error text. The response branch below still runs.
      if (error != null) {
         binding.statusView.onCenterClick { dismiss() }
         binding.txnType.setOnClickListener {
            Snackbar.make(requireContext(), binding.root, error.message ?: "", Snackbar.LENGTH_LONG)
               .setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE).show()
         }
      }
      if (response != null) {
         // Success and business failures both open the detail sheet with the request, response and
         // read card. Any other non-null response just closes the sheet.
         if (response.isSuccess || response.isBusinessFailure) {
            showTxnDetailDialog(
               requireActivity(),
               TxnDetailDialog(
                  requestBody = request,
                  responseBody = response,
                  txnParams = txnParams,
                  paymentCard = scanCardImpl.paymentCard
               )
            )
         } else {
            dismissAllowingStateLoss()
         }
      } else {
         // With no response, the error callback gets the given error, or a SERVER_RESPONSE_IS_NULL
         // exception when there is none.
         onErrorCallBack?.invoke(error ?: EdfaException(Error.SERVER_RESPONSE_IS_NULL))
      }
   }

   private fun onTrySecondaryEntryInterface(emvCardSession: EmvCardSession) {
      "onTrySecondaryEntryInterface".toLog()
      // The UI work is posted to the UI thread. When the fragment has no activity, nothing
      // happens.
      activity?.runOnUiThread {
         val cardNumberDivider = " - "
         val cardExpiryDivider = " / "

         with(binding) {
            txtScanStatus.setText(R.string.enter_the_card_detail_manually)
            contactlessEntry.visibility = View.GONE
            manualEntry.run {
               root.visibility = View.VISIBLE
               // The completeness checks strip the dividers before counting digits. For example,
               // "4111 - 1111 - 1111 - 1111" becomes 16 digits, which moves focus to expiry; "12 /
               // 27" becomes "1227", four digits. Continue appears only when both are complete.
               txtCardNumner.addTextChangedListener(NumberTextModular(16, 4, cardNumberDivider) {
                  val isCardNumberComplete =
                     binding.manualEntry.txtCardNumner.text.toString().replace(cardNumberDivider, "").length == 16
                  val isExpiryComplete =
                     binding.manualEntry.txtCardExpiry.text.toString().replace(cardExpiryDivider, "").length == 4
                  if (isCardNumberComplete) {
                     binding.manualEntry.txtCardExpiry.requestFocus()
                  }
                  binding.manualEntry.btnContinue.visibility =
                     if (isExpiryComplete && isCardNumberComplete) View.VISIBLE else View.INVISIBLE
               })
               // The expiry listener repeats the same completeness check so that Continue updates
               // whichever field changes, but it never moves focus.
               txtCardExpiry.addTextChangedListener(NumberTextModular(4, 2, cardExpiryDivider) {
                  val isCardNumberComplete =
                     binding.manualEntry.txtCardNumner.text.toString().replace(cardNumberDivider, "").length == 16
                  val isExpiryComplete =
                     binding.manualEntry.txtCardExpiry.text.toString().replace(cardExpiryDivider, "").length == 4
                  binding.manualEntry.btnContinue.visibility =
                     if (isExpiryComplete && isCardNumberComplete) View.VISIBLE else View.INVISIBLE
               })
               allowCancelScanning = true
               btnContinue.setOnClickListener {
                  val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                  imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
                  val cardNumber =
                     binding.manualEntry.txtCardNumner.text.toString().replace(cardNumberDivider, "")
                  val expiry = binding.manualEntry.txtCardExpiry.text.toString().replace(cardExpiryDivider, "")
                  // Typed numbers go through the partner rule first. A rejected number shows a
                  // snack and leaves the session untouched.
                  if (PartnerSpecific.isCardNumberAllowedForManualEntry("$cardNumber")) {
                     // The session is marked as manual entry and given typed track 2 data before
                     // being handed back to the normal completion path. For example, card
                     // 4111111111111111 with expiry 1227 gives "4111111111111111D1227" followed by
                     // the fixed digit suffix. If kernelResponse is null, both assignments are
                     // skipped but completion still runs.
                     emvCardSession.kernelResponse?.status = TransactionStatus.MANUAL_ENTRY
                     //D separates the card number from the expiry date in track 2 data
                     emvCardSession.kernelResponse?.track2Data = "${cardNumber}D${expiry}" + "2010123456789"
                     scanCardImpl.onCardProcessComplete(emvCardSession)
                  } else {
                     showMsgSnack(binding.root, "This `Card Number` is not allowed for manual entry")
                  }
               }
            }
         }
      }
   }

   /**
    * Gives outside callers a static way into the private manual-entry switch on a given sheet
    * instance.
    */
   companion object {
      /** Switches the sheet to manual card entry for the session. */
      @JvmStatic
      fun ensureManualEntry(dialog: ScanCardDialog, session: EmvCardSession) = dialog.onTrySecondaryEntryInterface(session)
   }
}
