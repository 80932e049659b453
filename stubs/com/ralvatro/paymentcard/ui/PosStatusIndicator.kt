// Stands in for the payment SDK's reader status light: one view whose colour follows the reader status.
package com.ralvatro.paymentcard.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.ralvatro.paymentcard.model.TerminalStatus

class PosStatusIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var status: TerminalStatus? = null
        private set

    fun handle(status: TerminalStatus) {
        this.status = status
        setBackgroundColor(when (status) {
            TerminalStatus.SUCCESS -> Color.GREEN
            TerminalStatus.FAILED, TerminalStatus.ERROR -> Color.RED
            TerminalStatus.PROCESSING, TerminalStatus.CARD_DETECTED -> Color.YELLOW
            else -> Color.BLUE
        })
    }

    fun handle(isOn: Boolean) = handle(if (isOn) TerminalStatus.READY else TerminalStatus.ERROR)

    fun schemeNotConfigured() = handle(TerminalStatus.ERROR)
}
