package com.ralvatro.paymentcard.utils.configs

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.ralvatro.paymentcard.utils.base64ToBitmap
import com.ralvatro.paymentcard.utils.flavorize.PartnerThemes

/**
 * Process-wide singleton, so values persist across screens until overwritten or reset by
 * setDefault. Setters return this for chaining.
 */
object SdkTheme {
    @ColorInt
    internal var buttonBackgroundColor: Int? = null

    @ColorInt
    internal var buttonTextColor: Int? = null
    internal var headerBitmap: Bitmap? = null
    internal var poweredByBitmap: Bitmap? = null

    /**
     * Changes color value (in HEX format) of Buttons Background Color.
     *
     * @param color to be set in `#ffffff` Hex format
     */
    fun setButtonBackgroundColor(color: String): SdkTheme {
        // Color.parseColor accepts `#RRGGBB` or `#AARRGGBB` and throws IllegalArgumentException on
        // any other string, leaving the previous color in place.
        buttonBackgroundColor = Color.parseColor(color)
        return this
    }

    /**
     * Changes color value (in Res format) of Buttons Background Color.
     *
     * @param colorRes resource id of color to be set as given new Color
     */
    fun setButtonBackgroundColor(context: Context, @ColorRes colorRes: Int): SdkTheme {
        buttonBackgroundColor = ContextCompat.getColor(context, colorRes)
        return this
    }

    /**
     * Changes color value (in HEX format) of Buttons Text Color.
     *
     * @param color to be set in `#ffffff` Hex format
     */
    fun setButtonTextColor(color: String): SdkTheme {
        buttonTextColor = Color.parseColor(color)
        return this
    }

    /**
     * Changes color value (in Res format) of Buttons Text Color.
     *
     * @param colorRes resource id of color to be set as given new Color
     */
    fun setButtonTextColor(context: Context, @ColorRes colorRes: Int): SdkTheme {
        buttonTextColor = ContextCompat.getColor(context, colorRes)
        return this
    }

    /**
     * Changes Header Logo Image Using Drawable Resource Id.
     *
     * @param drawableRes Resource Id to be set as given new Image
     */
    fun setHeaderImage(context: Context, @DrawableRes drawableRes: Int): SdkTheme {
        val logoDrawable = ContextCompat.getDrawable(context, drawableRes)
        // getDrawable can return null. headerBitmap then becomes null, and apply clears the header
        // image.
        headerBitmap = logoDrawable?.toBitmap()
        return this
    }

    /**
     * Changes Header Logo Image Using Base64 Image string.
     *
     * @param base64 String Image to be set as given new Image
     */
    fun setHeaderImage(base64: String): SdkTheme {
        headerBitmap = base64ToBitmap(base64)
        return this
    }

    /**
     * Changing the `Powered By` image is not permitted; the given image is ignored.
     */
    fun setPoweredByImage(base64: String): SdkTheme {
        // The argument is ignored. poweredByBitmap is only ever assigned in setDefault.
        return this
    }

    /**
     * Changing the `Powered By` image is not permitted; shows a notice and ignores the given image.
     */
    fun setPoweredByImage(
        context: Context, @DrawableRes drawableRes: Int
    ): SdkTheme {
        val toast = Toast.makeText(
            context,
            "Changing `Powered By Branding` is not permitted for your App",
            Toast.LENGTH_LONG
        )
        toast.show()
        return this
    }

    /**
     * This overwrites every customised value, so calling it after the setters discards them.
     */
    internal fun setDefault(context: Context) {
        headerBitmap = PartnerThemes.headerLogo(context)
        poweredByBitmap = PartnerThemes.powerByLogo(context)
        buttonBackgroundColor = PartnerThemes.buttonBackgroundColor(context)
        buttonTextColor = PartnerThemes.buttonTextColor(context)
    }


    internal fun apply(
        buttons: List<Button> = emptyList(),
        views: List<View> = emptyList(),
        headerImageView: ImageView? = null,
        poweredByImageView: ImageView? = null
    ) {
        for (v in views) {
            // A null color leaves the view's existing tint unchanged instead of clearing it.
            buttonBackgroundColor?.let { color ->
                v.backgroundTintList = ColorStateList.valueOf(color)
            }
        }
        for (btn in buttons) {
            btn.apply {
                buttonBackgroundColor?.let { color ->
                    this.backgroundTintList = ColorStateList.valueOf(color)
                }
                buttonTextColor?.let { textColor ->
                    this.setTextColor(ColorStateList.valueOf(textColor))
                }
            }
        }
        // Unlike the colors, a null bitmap is still passed, which blanks the image.
        headerImageView?.let { logo ->
            logo.setImageBitmap(headerBitmap)
        }
        poweredByImageView?.let { logo ->
            logo.setImageBitmap(poweredByBitmap)
        }
    }
}
