// Stand-in for MPAndroidChart's ViewPortHandler (com.github.PhilJay:MPAndroidChart): the area the bars are drawn in.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    public final RectF content = new RectF();

    public boolean isInBoundsLeft(float x) {
        return content.left <= x + 1f;
    }

    public boolean isInBoundsRight(float x) {
        return x - 1f <= content.right;
    }
}
