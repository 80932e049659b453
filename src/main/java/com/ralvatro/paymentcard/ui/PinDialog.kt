/*
 * Collects a numeric PIN in a bottom sheet through a shuffled on-screen keypad and hands it to the
 * onSubmit callback. Digit buttons append to pinCode up to PIN_LENGTH and the back button removes
 * the last digit. Each change calls updateViewsState, which refreshes the submit button and six
 * digit indicators. Submit passes the PIN to onSubmit and dismisses the sheet, while cancel only
 * invokes onCancel. binding is assigned in onCreateView, so setupButtons and updateViewsState must
 * not run before it.
 */
package com.ralvatro.paymentcard.ui

import android.app.Dialog
import android.content.res.ColorStateList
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
import com.ralvatro.paymentcard.R
import com.ralvatro.paymentcard.databinding.PinDialogViewBinding
import com.ralvatro.paymentcard.utils.configs.RalvatroConfigs
import com.ralvatro.paymentcard.utils.flavorize.PartnerSpecific
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class PinDialog(
    private val backPressDismissible: Boolean = false,
    private val onSubmit: (String) -> Unit,
    private val onCancel: () -> Unit
) : BottomSheetDialogFragment(), View.OnClickListener {
    private lateinit var binding: PinDialogViewBinding
    /**
     * Holds the entered digits as text; only the digit buttons and the back button change it.
     */
    private var pinCode = ""
    private val pinPadNumbers = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "0")
    /**
     * Read once when the dialog is constructed; it caps input length and decides how many
     * indicators are visible.
     */
    private val PIN_LENGTH = RalvatroConfigs.configurations().pinLength

    override fun getTheme(): Int {
        return R.style.EdfaBottomSheetDialogTheme
    }

    /**
     * Presses past PIN_LENGTH are ignored, but the views are still refreshed. The cast holds
     * because this listener is only registered on the digit buttons.
     */
    override fun onClick(view: View) {
        if (pinCode.length < PIN_LENGTH) {
            pinCode += (view as Button).text
        }
        updateViewsState()
    }

    fun show(context: FragmentActivity) {
        show(context.supportFragmentManager, PinDialog::class.java.name)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setCanceledOnTouchOutside(false)

        // Swallows back presses unless the dialog may be dismissed with back
        dialog.onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(!backPressDismissible) {
                // When backPressDismissible is false the callback starts enabled and consumes the
                // back press with no effect; when it is true the callback is disabled and back
                // works normally.
                override fun handleOnBackPressed() {}
            })

        // The bottom sheet view exists only once the dialog is shown, so dragging is turned off
        // here, which keeps the sheet from being swiped away.
        dialog.setOnShowListener {
            dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
                BottomSheetBehavior.from(this).isDraggable = false
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.pin_dialog_view, container, false)
        root.background = ContextCompat.getDrawable(requireContext(), R.drawable.bottom_sheet_shape)
        binding = PinDialogViewBinding.bind(root)
        updateViewsState()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RalvaTroPlugin.theme.apply(
            listOf(binding.btnSubmit),
            poweredByImageView = binding.poweredByView.img
        )
        setupButtons()
    }

    fun setupButtons() {
        // The digit at index i of the shuffled list is shown on the i-th button, so the list needs
        // at least ten entries.
        val randomPinCodes = PartnerSpecific.shufflePinPadNumbers(pinPadNumbers)
        listOf(
            binding.btn1, binding.btn2, binding.btn3,
            binding.btn4, binding.btn5, binding.btn6,
            binding.btn7, binding.btn8, binding.btn9,
            binding.btn0
        )
            .forEachIndexed { index, button ->
                button.text = randomPinCodes[index]
                button.setOnClickListener(this)
            }
        binding.btnBack.setOnClickListener {
            if (pinCode.isNotEmpty()) {
                // Drops the last digit, so "123" becomes "12"; an empty PIN is left unchanged.
                pinCode = pinCode.subSequence(0, pinCode.length - 1).toString()
            }
            updateViewsState()
        }
        binding.btnCancel.setOnClickListener { onCancel.invoke() }
        binding.btnSubmit.alpha = 0.3f
        binding.btnSubmit.isEnabled = false
        binding.btnSubmit.setOnClickListener {
            onSubmit.invoke(pinCode)
            // Dismissing allows state loss, so it does not throw if the host's state has already
            // been saved.
            dismissAllowingStateLoss()
        }
    }

    fun updateViewsState() {
        // Submit depends only on the exact length, not on PIN_LENGTH, so with PIN_LENGTH 6 a
        // 4-digit entry can already be submitted.
        binding.btnSubmit.isEnabled = when (pinCode.length) {
            4,
            6 -> true

            else -> false
        }
        binding.btnSubmit.alpha = when (binding.btnSubmit.isEnabled) {
            true -> 1f
            false -> 0.3f
        }
        // '-' marks an indicator whose digit has not been entered yet
        val paddedPin = pinCode.padEnd(6, '-')
        listOf(
            binding.p1, binding.p2, binding.p3,
            binding.p4, binding.p5, binding.p6
        ).forEachIndexed { index, indicator ->
            indicator.apply {
                backgroundTintList =
                    if (paddedPin[index] == '-') {
                        ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.very_light_grey
                        )
                    } else {
                        // Uses the theme's button color when one is set, otherwise primary_color.
                        RalvaTroPlugin.theme.buttonBackgroundColor?.let {
                            ColorStateList.valueOf(it)
                        } ?: ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.primary_color
                        )
                    }
                // With PIN_LENGTH 4, p5 and p6 are hidden.
                visibility = if (index < PIN_LENGTH) View.VISIBLE else View.GONE
            }
        }
    }
}
