/*
 * Reformats an edit field into separated digit groups. Non-digits are stripped and, if the digit
 * count is within length, the digits are grouped by chunkSize; for example, with 16, 4 and " ",
 * input "12345" becomes "1234 5". Otherwise the last accepted text is restored.
 */
package com.ralvatro.paymentcard.utils

import android.text.Editable
import android.text.TextWatcher

class NumberTextModular(
    val length: Int,
    val chunkSize: Int,
    val seperator: String,
    val onAfterTextChanged: (s: Editable) -> Unit
) : TextWatcher {

    private var current = ""

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // s.replace triggers this method again. That nested pass sees text equal to current and
        // skips, which prevents endless recursion.
        if (s.toString() != current) {
            val digits = s.toString().replace(nonDigits, "")
            if (digits.length <= length) {
                current = digits.chunked(chunkSize).joinToString(seperator)
                // Clears the Editable's input filters so none of them alters the replacement.
                s.filters = arrayOf()
            }
            // When there are too many digits, current is unchanged, so the previous text is
            // written back and the extra input is rejected.
            s.replace(0, s.length, current, 0, current.length)
        }
        // The callback runs on every call, including the nested one.
        onAfterTextChanged(s)
    }

    companion object {
        private val nonDigits = Regex("[^\\d]")
    }
}
