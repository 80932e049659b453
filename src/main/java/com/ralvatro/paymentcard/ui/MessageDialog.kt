/*
 * Shows a bottom sheet with an optional title, an optional subtitle and a close button, and tracks
 * the last sheet shown in the top-level commonDialog variable. show first dismisses the tracked
 * sheet if it is still added, records the new sheet, then hands it to the activity's fragment
 * manager. onCreateView inflates the layout with a drawable background and creates the binding
 * that onViewCreated later fills in.
 */
package com.ralvatro.paymentcard.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.R
import com.ralvatro.paymentcard.databinding.CommonDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Holds the last dialog passed through show, so that a later show call can dismiss it before
 * showing its own sheet.
 */
var commonDialog: MessageDialog? = null

class MessageDialog(
    private val backPressDismissible: Boolean = false,
    private val title: String = "",
    private val subTitle: String = ""
) : BottomSheetDialogFragment() {

    private lateinit var binding: CommonDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.common_dialog, container, false)
        v.background = ContextCompat.getDrawable(requireContext(), R.drawable.bottom_sheet_shape)
        binding = CommonDialogBinding.bind(v)

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps dismiss the sheet only when backPressDismissible is true;
        // with the default false, btnClose is the way this code closes it.
        isCancelable = backPressDismissible
        binding.apply {
            // Both labels start hidden and are shown only for non-empty text, so the default empty
            // strings give a sheet with neither label.
            txtTitle.visibility = View.GONE
            txtSubTitle.visibility = View.GONE

            if (!title.isNullOrEmpty()) {
                txtTitle.text = title
                txtTitle.visibility = View.VISIBLE
            }

            if (!subTitle.isNullOrEmpty()) {
                txtSubTitle.text = subTitle
                txtSubTitle.visibility = View.VISIBLE
            }

            RalvaTroPlugin.theme.apply(listOf(btnClose), poweredByImageView = poweredByView.img)
            btnClose.setOnClickListener {
                // dismissAllowingStateLoss lets the close tap work even after the activity's state
                // has been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    fun show(context: FragmentActivity) {
        // Dismiss the tracked dialog if it is still shown, then track this one
        if (commonDialog?.isAdded == true) {
            commonDialog?.dismissAllowingStateLoss()
        }
        commonDialog = this
        // The class name is used as the fragment tag.
        show(context.supportFragmentManager, MessageDialog::class.java.name)
    }

}
