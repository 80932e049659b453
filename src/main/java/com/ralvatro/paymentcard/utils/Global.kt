/*
 * Provides exception-swallowing wrappers, toast and snackbar helpers, and checks for whether a
 * location comes from a mock source.
 */
package com.ralvatro.paymentcard.utils

import android.content.Context
import android.location.Location
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.core.location.LocationCompat
import com.google.android.material.snackbar.Snackbar

/**
 * A block that itself returns null cannot be told apart from a failure. Throwables that are not
 * Exceptions still propagate.
 */
internal inline fun <T> catch(crossinline block: () -> T): T? {
    return try {
        block()
    } catch (e: Exception) {
        null
    }
}

internal inline fun catchException(onError: (Throwable) -> Unit, call: () -> Unit) {
    try { call() } catch (e: Exception) {onError(e)}
}

internal fun formatCardNumber(number: String, modular: Boolean = true, maxLength: Int = 16): String {
 return ""
}

fun showMsgToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

/**
 * LENGTH_LONG is used, and the bar slides in instead of fading.
 */
internal fun showMsgSnack(view: View, message: String) {
    Snackbar.make(view.context, view, message, Snackbar.LENGTH_LONG).setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE).show()
}

internal fun Location.isMocked() = LocationCompat.isMock(this)

/**
 * From API 31 only the location's own isMock flag is used. Older versions also return true
 * whenever the ALLOW_MOCK_LOCATION setting is not "0", and a missing setting (null) counts as not
 * "0".
 */
internal fun isLocationMocked(context: Context, location: Location): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) return location.isMock

    return location.isFromMockProvider ||
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ALLOW_MOCK_LOCATION) != "0"
}
