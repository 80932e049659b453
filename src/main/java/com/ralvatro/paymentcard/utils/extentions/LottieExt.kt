/*
 * Lottie view helpers that choose a playback speed per animation resource, play it, and route
 * start and end events to callbacks. showSuccess and showFailed build on these to show the result
 * animations and then run a callback through delay.
 */
package com.ralvatro.paymentcard.utils.extentions

import android.animation.Animator
import android.view.View
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieAnimationView
import com.ralvatro.paymentcard.RalvaTroPlugin
import com.ralvatro.paymentcard.R
import com.ralvatro.paymentcard.utils.delay

internal fun LottieAnimationView.on(start:()->Unit,end:()->Unit){
    // Every existing listener is cleared first, so only the latest start/end pair fires on this
    // view. Cancel and repeat are ignored.
    removeAllAnimatorListeners()
    addAnimatorListener(object: Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {start.invoke()}
        override fun onAnimationEnd(animator: Animator) {end.invoke()}
        override fun onAnimationCancel (animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    })
}

internal fun LottieAnimationView.onEnd(callback:()->Unit){
    // This uses the same replacement rule as on but reacts only to the end, so calling either one
    // drops the other's listener.
    removeAllAnimatorListeners()
    addAnimatorListener(object: Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {callback.invoke()}
        override fun onAnimationCancel (animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
        override fun onAnimationStart(animator: Animator) {
        }
    })
}

internal fun LottieAnimationView.setupSpeedFor(res:Int) {
    // Speed is the global multiplier times a per-resource factor. With animationSpeedX 2, mada
    // plays at 0.8 and visa at 1.4, while unlisted resources use the multiplier alone.
    speed = RalvaTroPlugin.animationSpeedX * when(res){
        R.raw.ep_visa_animation -> 0.7f
        R.raw.ep_mada_animation -> 0.4f
        R.raw.ep_amex_animation,
        R.raw.ep_mastercard_animation,
        R.raw.generic_scheme_animation,
        R.raw.ep_success_animation,
        R.raw.ep_failed_animation -> 0.7f
        else -> 1f
    }
}

internal fun LottieAnimationView.animate(@RawRes res:Int,onStart:()->Unit,onEnd:()->Unit){
    // Speed is set before the resource loads, and the listener is attached right after
    // playAnimation is called.
    setupSpeedFor(res)
    setAnimation(res)
    playAnimation()
    on(
        start = onStart,
        end = onEnd
    )
}

internal fun LottieAnimationView.showSuccess(delay: Long = 500,onEnd:()->Unit) {
    // The view is made visible before playing. When the success animation ends, onEnd and the
    // delay value are handed to delay.
    visibility = View.VISIBLE
    animate(
        res = R.raw.ep_success_animation,
        onStart = {},
        onEnd = {delay(delay, onEnd)}
    )
}

internal fun LottieAnimationView.showFailed(delay: Long = 500,onEnd:()->Unit) {
    // This mirrors showSuccess with the failed animation.
    visibility = View.VISIBLE
    animate(
        res = R.raw.ep_failed_animation,
        onStart = {},
        onEnd = {delay(delay, onEnd)}
    )
}
