/*
 * TextWatcher that strips non-digits from the field, groups the digits in blocks of four separated
 * by spaces, writes the result back into the Editable and then passes it to the callback.
 */
package com.ralvatro.paymentcard.utils

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher

internal class CreditCardNumberFormatter(private val onAfterTextChanged: (Editable) -> Unit) : TextWatcher {

    /**
     * Holds the last text this watcher wrote. The inequality check in afterTextChanged stops the
     * watcher reacting again to its own replace call.
     */
    private var current: String = ""

    override fun afterTextChanged(s: Editable) {
        if (s.toString() != current) {
            val ccNumber = s.toString()
            val cleanString = ccNumber.replace(nonDigits, "")
            // Input of 16 digits or fewer is regrouped, for example "12345" becomes "1234 5". With
            // more digits, current is left unchanged, so the replace below puts the previous text
            // back.
            if (cleanString.length <= 16) {
                current = cleanString
                    .chunked(4)
                    .joinToString(" ")
                s.filters = arrayOf<InputFilter>()
            }
            s.replace(0, s.length, current, 0, current.length)
            onAfterTextChanged(s)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    companion object {
        private val nonDigits = """[^\d]""".toRegex()
    }
}
