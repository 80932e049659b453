// Stand-in for MPAndroidChart's BarChart (com.github.PhilJay:MPAndroidChart): bars scaled to the view, axis labels, and a legend row.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChart extends View implements BarDataProvider {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private final ChartAnimator animator = new ChartAnimator(a -> postInvalidateOnAnimation());
    private final ViewPortHandler port = new ViewPortHandler();
    private final Transformer transformer = new Transformer(port, isHorizontal());
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarChartRenderer renderer = new BarChartRenderer(this, animator, port);
    private BarData data;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        text.setColor(Color.DKGRAY);
    }

    boolean isHorizontal() {
        return false;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    @Override
    public BarData getBarData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setDrawGridBackground(boolean draw) {
    }

    public void animateY(int durationMillis) {
        animator.animateY(durationMillis);
    }

    public void setRenderer(BarChartRenderer renderer) {
        this.renderer = renderer;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return port;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return transformer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        text.setTextSize(Utils.convertDpToPixel(10f));
        if (data == null) {
            text.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, text);
            return;
        }
        float half = data.getBarWidth() / 2f, minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0f, minY = 0f;
        for (IBarDataSet s : data.getDataSets()) {
            for (int i = 0; i < s.getEntryCount(); i++) {
                minX = Math.min(minX, s.getEntryForIndex(i).getX() - half);
                maxX = Math.max(maxX, s.getEntryForIndex(i).getX() + half);
                minY = Math.min(minY, s.getEntryForIndex(i).getY());
                maxY = Math.max(maxY, s.getEntryForIndex(i).getY());
            }
        }
        if (minX > maxX) minX = maxX = 0f;
        transformer.xMin = xAxis.minimum != null ? xAxis.minimum : minX;
        transformer.xMax = Math.max(xAxis.maximum != null ? xAxis.maximum : maxX, transformer.xMin + 1f);
        transformer.yMin = axisLeft.minimum != null ? axisLeft.minimum : minY;
        transformer.yMax = Math.max(axisLeft.maximum != null ? axisLeft.maximum : maxY * 1.1f, transformer.yMin + 1f);
        float line = text.getTextSize() * 1.6f;
        float legendSize = Utils.convertDpToPixel(legend.getTextSize());
        port.content.set(axisLeft.isEnabled() || isHorizontal() ? line * 3 : 4f, legend.isEnabled() ? legendSize * 2 : 4f,
                getWidth() - 4f, getHeight() - (xAxis.isEnabled() || isHorizontal() ? line : 4f));
        drawLabels(canvas, xAxis, transformer.xMin, transformer.xMax, xAxis.granularity, !isHorizontal());
        if (axisLeft.isEnabled()) {
            float step = (transformer.yMax - transformer.yMin) / Math.max(1, axisLeft.labelCount - 1);
            drawLabels(canvas, axisLeft, transformer.yMin, transformer.yMax, Math.max(step, axisLeft.granularity), isHorizontal());
        }
        renderer.drawData(canvas);
        if (legend.isEnabled()) {
            text.setTextSize(legendSize);
            text.setTextAlign(Paint.Align.LEFT);
            float x = port.content.left;
            for (IBarDataSet s : data.getDataSets()) {
                Paint box = new Paint();
                box.setColor(s.getColor());
                canvas.drawRect(x, legendSize * 0.5f, x + legendSize, legendSize * 1.5f, box);
                canvas.drawText(s.getLabel(), x + legendSize * 1.3f, legendSize * 1.4f, text);
                x += legendSize * 2f + text.measureText(s.getLabel());
            }
        }
    }

    /** Labels from..to every step, along the bottom (under x values) or down the left side. */
    private void drawLabels(Canvas canvas, AxisBase axis, float from, float to, float step, boolean bottom) {
        if (!axis.isEnabled() || step <= 0) return;
        RectF c = port.content;
        text.setTextAlign(bottom ? Paint.Align.CENTER : Paint.Align.RIGHT);
        for (int i = 0, first = (int) Math.ceil(from / step); i <= 100 && (first + i) * step <= to; i++) {
            float v = (first + i) * step;
            float f = ((axis.centerLabels ? v + step / 2f : v) - from) / (to - from);
            if (bottom) canvas.drawText(axis.label(v), c.left + f * c.width(), getHeight() - 4f, text);
            else canvas.drawText(axis.label(v), c.left - 4f, c.bottom - f * c.height(), text);
        }
    }
}
