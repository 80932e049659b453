// Stand-in for MPAndroidChart's XAxis (com.github.PhilJay:MPAndroidChart); labels are drawn below the chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public void setPosition(XAxisPosition position) {
    }

    public enum XAxisPosition { BOTTOM }
}
