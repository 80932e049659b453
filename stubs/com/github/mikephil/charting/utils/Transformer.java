// Stand-in for MPAndroidChart's Transformer (com.github.PhilJay:MPAndroidChart): maps values to pixels of the view port (x down the side when horizontal).
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    private final ViewPortHandler port;
    private final boolean horizontal;
    public float xMin, xMax = 1f, yMin, yMax = 1f;

    public Transformer(ViewPortHandler port, boolean horizontal) {
        this.port = port;
        this.horizontal = horizontal;
    }

    /** Turns a rect in values (left/right in x, top/bottom in y, y scaled by phaseY) into pixels. */
    public void rectToPixelPhase(RectF r, float phaseY) {
        RectF c = port.content;
        float fx0 = (r.left - xMin) / (xMax - xMin), fx1 = (r.right - xMin) / (xMax - xMin);
        float fy0 = (r.top * phaseY - yMin) / (yMax - yMin), fy1 = (r.bottom * phaseY - yMin) / (yMax - yMin);
        if (horizontal) {
            r.set(c.left + Math.min(fy0, fy1) * c.width(), c.bottom - fx1 * c.height(), c.left + Math.max(fy0, fy1) * c.width(), c.bottom - fx0 * c.height());
        } else {
            r.set(c.left + fx0 * c.width(), c.bottom - Math.max(fy0, fy1) * c.height(), c.left + fx1 * c.width(), c.bottom - Math.min(fy0, fy1) * c.height());
        }
    }
}
