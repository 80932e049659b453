/*
 * Collects a digit string in a non-draggable bottom sheet with an on-screen keypad and passes it
 * to onSubmit. Digit taps append to txtInput up to maxNumberLength, and the back button removes
 * the last digit. After each change, updateViewsState enables submit only once the length reaches
 * minNumberLength; both bounds come from PartnerSpecific.rrnNumberLength. onCreateView binds the
 * layout and sets the starting button state, then onViewCreated fills in the texts and wires the
 * buttons; submitting dismisses the sheet and then calls onSubmit with the entered text.
 */
package com.ralvatro.paymentcard.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.databinding.NumberInputDialogViewBinding
import com.ralvatro.paymentcard.utils.flavorize.PartnerSpecific
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NumberInputDialog(
    private val title: Int,
    private val subTitle: Int,
    private val backPressDismissible: Boolean = true,
    private val onSubmit: (String) -> Unit,
) : BottomSheetDialogFragment(), View.OnClickListener {
    private lateinit var binding: NumberInputDialogViewBinding

    /**
     * The first value of the pair is the length that enables submit, and the second is the most
     * digits the keypad lets the input reach.
     */
    private val minNumberLength = PartnerSpecific.rrnNumberLength().first
    private val maxNumberLength = PartnerSpecific.rrnNumberLength().second

    override fun getTheme(): Int {
        return com.ralvatro.paymentcard.R.style.EdfaBottomSheetDialogTheme
    }

    /**
     * This is the shared handler for the ten digit buttons, and it appends the tapped button's
     * label. Example: with a maximum of 12 and 12 digits entered, a further tap adds nothing, but
     * updateViewsState still runs.
     */
    override fun onClick(view: View) {
        val txt = binding.txtInput.text.toString()
        if (txt.length < maxNumberLength) {
            binding.txtInput.text = "$txt${(view as Button).text}"
        }
        updateViewsState()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Outside taps never close this sheet, whatever backPressDismissible is.
        dialog.setCanceledOnTouchOutside(false)

        // The callback is enabled only when backPressDismissible is false; its empty handler then
        // consumes back presses so the sheet stays open. This fragment is the lifecycle owner of
        // the callback.
        dialog.onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(
                !backPressDismissible
            ) {
                // Swallows back presses while enabled
                override fun handleOnBackPressed() {}
            })

        // Dragging is switched off each time the dialog is shown.
        dialog.setOnShowListener { setDraggableOnShow(dialog) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val v = inflater.inflate(com.ralvatro.paymentcard.R.layout.number_input_dialog_view, container, false)
        v.background = ContextCompat.getDrawable(requireContext(), com.ralvatro.paymentcard.R.drawable.bottom_sheet_shape)
        binding = NumberInputDialogViewBinding.bind(v)
        // This runs before the texts and listeners are set, so submit starts disabled and faded
        // for the empty input whenever minNumberLength is above zero.
        updateViewsState()
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            txtTitle.text = getString(title)
            txtSubTitle.text = getString(subTitle)
            // The hint is minNumberLength asterisks, for example "****" for a minimum of 4; a
            // minimum of 0 gives an empty hint.
            txtInput.hint = "".padStart(minNumberLength, '*')
            RalvaTroPlugin.theme.apply(listOf(btnSubmit), poweredByImageView = poweredByView.img)
        }
        setupButtons()
    }

    fun setupButtons() {
        // Labels are assigned by position, so btn1 to btn9 get "1" to "9" and btn0 gets "0"; both
        // lists must keep the same length and order.
        val numbersSet = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "0")
        listOf(
            binding.btn1, binding.btn2, binding.btn3, binding.btn4, binding.btn5, binding.btn6, binding.btn7, binding.btn8, binding.btn9, binding.btn0
        ).forEachIndexed { index, btn ->
            btn.text = numbersSet[index]
            btn.setOnClickListener(this)
        }
        binding.apply {
            btnBack.setOnClickListener {
                deleteLastDigitAndUpdate(binding, this@NumberInputDialog)
            }
            btnSubmit.setOnClickListener {
                submitInput(this@NumberInputDialog)
            }
        }
    }

    fun show(context: FragmentActivity) {
        show(context.supportFragmentManager, NumberInputDialog::class.java.name)
    }

    private fun setDraggableOnShow(dialog: BottomSheetDialog) {
        // If the bottom sheet container is not found, the find returns null and dragging is left
        // unchanged.
        dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).setDraggable(false)
        }
    }

    /**
     * Drops the last character if there is one; on empty input the text stays the same, but the
     * submit state is still refreshed.
     */
    private fun deleteLastDigitAndUpdate(binding: NumberInputDialogViewBinding, dialog: NumberInputDialog) {
        val txt = binding.txtInput.text.toString()
        if (txt.isNotEmpty()) {
            binding.txtInput.text = txt.subSequence(0, txt.length - 1).toString()
        }
        dialog.updateViewsState()
    }

    private fun submitInput(dialog: NumberInputDialog) {
        // The sheet is dismissed before onSubmit runs; the text is read from the binding
        // afterwards, and that field is never reset in this class.
        dialog.dismissAllowingStateLoss()
        dialog.onSubmit(dialog.binding.txtInput.text.toString())
    }

    fun updateViewsState() {
        val txt = binding.txtInput.text.toString()
        // Example: with a minimum of 6, five digits keep submit disabled at 0.3 alpha, and the
        // sixth enables it at full opacity.
        binding.btnSubmit.isEnabled = txt.length >= minNumberLength
        binding.btnSubmit.alpha = if (binding.btnSubmit.isEnabled) 1f else 0.3f
    }
}
