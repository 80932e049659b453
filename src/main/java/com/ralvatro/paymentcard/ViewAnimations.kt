package com.ralvatro.paymentcard

import android.view.View

/** Shows the view at once. */
fun View.showAnimation() { alpha = 1f; visibility = View.VISIBLE }

/** Hides the view at once. */
fun View.hideAnimation() { visibility = View.GONE }

/** Fades the view in, then runs onEnd. */
fun View.fadeIn(duration: Long = 300, onEnd: () -> Unit = {}) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).withEndAction(onEnd).start()
}

/** Fades the view out and hides it. */
fun View.fadeOut(duration: Long = 300) {
    animate().alpha(0f).setDuration(duration).withEndAction { visibility = View.GONE }.start()
}
