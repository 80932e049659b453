// Stand-in for MPAndroidChart's AxisBase (com.github.PhilJay:MPAndroidChart): what the stand-in chart reads to scale and label an axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    public Float minimum, maximum;
    public float granularity = 1f;
    public int labelCount = 6;
    public boolean centerLabels;
    public IndexAxisValueFormatter formatter;

    public void setDrawGridLines(boolean draw) {
    }

    public void setAxisLineColor(int color) {
    }

    public void setAxisMinimum(float min) {
        minimum = min;
    }

    public void setAxisMaximum(float max) {
        maximum = max;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    public void setCenterAxisLabels(boolean center) {
        centerLabels = center;
    }

    public void setValueFormatter(IndexAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    public String label(float value) {
        return formatter != null ? formatter.getFormattedValue(value) : value == Math.round(value) ? String.valueOf(Math.round(value)) : String.valueOf(value);
    }
}
