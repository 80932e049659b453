/*
 * Animates a LinearProgressIndicator between two values by interpolating linearly on each frame
 * and writing the whole-number result as its progress.
 */
package com.eldetec.digikhata.utilis;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public class ProgressBarAnimation extends Animation {
    private LinearProgressIndicator progressBar;
    private float from;
    private float to;

    public ProgressBarAnimation(LinearProgressIndicator progressBar, float from, float to) {
        this.progressBar = progressBar;
        this.from = from;
        this.to = to;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);
        // Example: from 20 to 80 at interpolatedTime 0.5 gives 50; the int cast truncates, so 50.9
        // shows as 50.
        float value = from + (to - from) * interpolatedTime;
        progressBar.setProgress((int) value);
    }
}
