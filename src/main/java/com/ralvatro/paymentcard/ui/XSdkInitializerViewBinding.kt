/*
 * Drives the SDK initializer overlay: it is visible with a playing animation while authenticating,
 * visible on error, and hidden on success.
 */
package com.ralvatro.paymentcard.ui

import android.view.View
import com.ralvatro.paymentcard.databinding.SdkInitializerViewBinding

internal fun SdkInitializerViewBinding.authenticating() {
    root.visibility = View.VISIBLE
    loadingAnimation.playAnimation()
}

internal fun SdkInitializerViewBinding.error(exception: Throwable) {
    root.visibility = View.VISIBLE
}

internal fun SdkInitializerViewBinding.showSuccess() {
    root.visibility = View.GONE
}
