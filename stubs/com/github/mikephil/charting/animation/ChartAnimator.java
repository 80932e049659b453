// Stand-in for MPAndroidChart's ChartAnimator (com.github.PhilJay:MPAndroidChart): the share of each bar's height shown while it grows.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener listener;
    private float phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    public float getPhaseX() {
        return 1f;
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void animateY(int durationMillis) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(durationMillis);
        a.addUpdateListener(v -> {
            phaseY = (Float) v.getAnimatedValue();
            listener.onAnimationUpdate(v);
        });
        a.start();
    }
}
