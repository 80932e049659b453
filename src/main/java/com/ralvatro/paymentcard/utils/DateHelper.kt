/*
 * Builds a string of the current time in the pattern "yyyy-MM-dd HH:mm:ss z".
 */
package com.ralvatro.paymentcard.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class DateHelper {

    companion object {
        fun gmtTime(): String {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
            // The current time is formatted as GMT wall-clock text and that text is parsed back
            // using the device's default zone. Date() is used if the parse returns null. The
            // result is printed with the default zone's code.
            val date: Date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.US).parse(simpleDateFormat.format(Date())
            ) ?: Date()
            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.US).format(date)
        }
    }
}
