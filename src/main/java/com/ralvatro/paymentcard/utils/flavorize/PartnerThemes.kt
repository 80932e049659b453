package com.ralvatro.paymentcard.utils.flavorize

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.ralvatro.paymentcard.utils.base64ToBitmap

/**
 * Every value here is the same for all partners. The colors ignore the context, which only the
 * logo fallbacks use when decoding returns null.
 */
object PartnerThemes {

    /**
     * Background color of the button
     */
    fun buttonBackgroundColor(context: Context): Int = Color.parseColor("#DC6E2D")

    /**
     * Text color of the button
     */
    fun buttonTextColor(context: Context): Int = Color.parseColor("#FFFFFF")

    /**
     * Header logo, falling back to the default powered-by logo
     */
    fun headerLogo(context: Context): Bitmap? =
        base64ToBitmap(bopPoweredBy)
            ?: context.defaultPowerByLogo()

    /**
     * PowerBy logo, falling back to the default powered-by logo
     */
    fun powerByLogo(context: Context): Bitmap? =
        base64ToBitmap(bopPoweredBy)
            ?: context.defaultPowerByLogo()
}
