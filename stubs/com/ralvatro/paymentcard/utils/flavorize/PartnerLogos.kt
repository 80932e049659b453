// Stands in for the payment SDK's partner logo: no partner logo of its own, and the default powered-by logo from the SDK's art.
package com.ralvatro.paymentcard.utils.flavorize

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.ralvatro.paymentcard.R

// This build carries no partner logo of its own, so the themes fall back to the default one.
internal const val bopPoweredBy = ""

internal fun Context.defaultPowerByLogo(): Bitmap? =
    ContextCompat.getDrawable(this, R.drawable.partner_text_logo)?.toBitmap()
