/*
 * Provides a debounced runner that reports errors as EdfaException, a main-looper delay helper,
 * guards that run UI code only when the host is in a suitable state, and Base64 image decoding.
 * onceCatchException and delay share the calling flag: delay clears the flag on the main thread
 * once the window has passed.
 */
package com.ralvatro.paymentcard.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.fragment.app.Fragment
import com.ralvatro.paymentcard.EdfaException
import com.ralvatro.paymentcard.Error
import java.io.ByteArrayInputStream
import java.io.IOException

// Guards against re-entering onceCatchException until the delay has passed
private var calling = false

/**
 * Calls made while the flag is set are dropped without any callback. Because the flag is a single
 * file-level variable, a call from anywhere blocks all others for the window, which defaults to
 * 1500 ms. Non-SDK exceptions are wrapped as EdfaException(Error.CUSTOM(e), e) before onError is
 * called.
 */
internal fun onceCatchException(duration: Long = 1500L, onError: ((Throwable) -> Unit)? = null, call: () -> Unit) {
    try{
        if (!calling){
            calling = true
            call.invoke()
            delay(duration) { calling = false }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        delay(duration) { calling = false }
        val isSdk = e is EdfaException
        when {
            isSdk -> onError?.invoke(e)
            !isSdk -> onError?.invoke(EdfaException(Error.CUSTOM(e), e))
        }
    }
}

/**
 * For zero or negative millis, completion runs at once on the calling thread. Otherwise it is
 * posted to the main thread.
 */
internal fun delay(millis: Long, completion: () -> Unit) {
    if (millis > 0) {
        Handler(Looper.getMainLooper()).postDelayed({
            completion()
        }, millis)
    } else completion()
}

/**
 * The call runs only while the fragment is attached. Otherwise it is skipped silently.
 */
internal fun Fragment.safeUiBinding(call: () -> Unit) {
    when(isAdded){
        true -> {
            call.invoke()
        }
        else -> Unit
    }
}

internal fun Activity.safeUiBinding(call: () -> Unit) {
    when(!isFinishing || !isDestroyed){
        true -> {
            call.invoke()
        }
        else -> Unit
    }
}
/**
 * Null or empty input returns null, and Base64 decode errors are caught and also return null.
 * BitmapFactory itself returns null when the bytes are not a decodable image.
 */
internal fun base64ToBitmap(base64: String?): Bitmap? {
    return if (base64.isNullOrEmpty().not()) {
        try {
            val encodeByte = Base64.decode(base64, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            null
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    } else null
}

/**
 * The stream is closed after the Drawable is built, and close errors are only printed. Invalid
 * Base64 is not caught here, so Base64.decode's IllegalArgumentException reaches the caller.
 */
internal fun base64ToDrawable(context: Context, base64: String?): Drawable? {
    var stream  : ByteArrayInputStream? = null
    return if (base64.isNullOrEmpty().not()) {
         stream = ByteArrayInputStream(Base64.decode(base64!!.toByteArray(), Base64.DEFAULT))

        Drawable.createFromResourceStream(context.resources, null, stream, null).apply {
            try {
                stream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    } else null
}
