// Stand-in for MPAndroidChart's BarData (com.github.PhilJay:MPAndroidChart).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<IBarDataSet> dataSets;
    private float barWidth = 0.85f;

    public BarData(IBarDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<IBarDataSet> getDataSets() {
        return dataSets;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    public void setDrawValues(boolean draw) {
    }

    /** Sets side by side the i-th entries of every set, one group after another from fromX. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int sets = dataSets.size(), count = 0;
        for (IBarDataSet s : dataSets) count = Math.max(count, s.getEntryCount());
        float step = barWidth + barSpace;
        for (int i = 0; i < count; i++) {
            float start = fromX + i * (sets * step + groupSpace) + groupSpace / 2f;
            for (int j = 0; j < sets; j++) {
                if (i < dataSets.get(j).getEntryCount()) dataSets.get(j).getEntryForIndex(i).setX(start + j * step + step / 2f);
            }
        }
    }
}
