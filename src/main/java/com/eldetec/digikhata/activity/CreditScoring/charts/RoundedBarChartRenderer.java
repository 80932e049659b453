/*
 * Draws each bar of a bar data set as a rounded rectangle of fixed width 0.4 x units, centred on
 * the entry's x and spanning from 0 to its y value. Both animator phases apply: phase X limits how
 * many entries are drawn, and phase Y scales the bar heights.
 */
package com.eldetec.digikhata.activity.CreditScoring.charts;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class RoundedBarChartRenderer extends BarChartRenderer {
    public RoundedBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        mRenderPaint.setStyle(Paint.Style.FILL);

        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));

        // Check if the data set uses a single color
        final boolean isSingleColor = dataSet.getColors().size() == 1;

        int count;
        // At partial phase X only the leading entries are drawn: phase 0.5 with 5 entries gives a
        // count of 2, so bars 0 and 1 appear.
        if (mAnimator.getPhaseX() == 1.0f) {
            count = dataSet.getEntryCount();
        } else {
            count = (int) (mAnimator.getPhaseX() * dataSet.getEntryCount());
        }
        for (int j = 0; j < count; j++) {
            BarEntry e = dataSet.getEntryForIndex(j);

            float x = e.getX();
            float barWidth = 0.4f; // Set a smaller bar width here

            // An entry at x = 1.0 gives value-space edges of 0.8 and 1.2.
            float left = x - barWidth / 2f;
            float right = x + barWidth / 2f;
            float top = e.getY();
            float bottom = 0.f; // Assuming bottom of bars is at zero

            mBarRect.set(left, bottom, right, top);
            // Converts value space to pixels, multiplying the y edges by phase Y so the bars grow
            // from 0 as animateY runs.
            trans.rectToPixelPhase(mBarRect, mAnimator.getPhaseY());

            // Bars wholly left of the viewport are skipped. The first bar starting past the right
            // edge ends the loop, which relies on entries being sorted by x.
            if (!mViewPortHandler.isInBoundsLeft(mBarRect.right)) continue;
            if (!mViewPortHandler.isInBoundsRight(mBarRect.left)) break;

            // Set the color based on whether all bars have the same color or not
            mRenderPaint.setColor(isSingleColor ? dataSet.getColor() : dataSet.getColor(j));

            // Draw the rounded rectangle
            c.drawRoundRect(new RectF(mBarRect.left, mBarRect.top, mBarRect.right, mBarRect.bottom), 20, 20, mRenderPaint);
        }
    }
}
