/*
 * Builds a credit dashboard in onCreate from fixed arrays: a gauge with thirteen equal coloured
 * sections over 0 to 100, a grouped debit and credit bar chart per month drawn by
 * RoundedBarChartRenderer, and a grouped horizontal chart of two score sets per category using the
 * library's own renderer. The gauge needle is set to 69 and then animated by a posted call. Both
 * charts share one spacing, so each group fills one x unit under its label.
 */
package com.eldetec.digikhata.activity.CreditScoring;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.CreditScoring.charts.RoundedBarChartRenderer;
import com.github.anastr.speedviewlib.SpeedView;
import com.github.anastr.speedviewlib.components.Section;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;

public class CreditScoringDashboard extends AppCompatActivity {
    /**
     * Kept as a field so that animateSpeed, which runs later from the view's message queue, can
     * reach the gauge.
     */
    private SpeedView speedView;
    private BarChart barChart;
    private HorizontalBarChart horizontalChart;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_scoring_dashboard);
        speedView = findViewById(R.id.speedView);
        speedView.clearSections();
        String[] customColors = {
                "#FF0508", "#FF0C0B", "#FF2F1A",
                "#FF4924", "#FF592B", "#FF5E2D",
                "#FFAC05", "#FFED2D", "#00963A",
                "#06A541", "#0FBD4B", "#14CC52",
                "#16D154"
        };
        ArrayList<Section> sectionArrayList = new ArrayList<>();
        int numberOfSections = customColors.length;
        for (int index = 0;index<numberOfSections;index++){
            // Bounds are fractions of the arc, not speeds: with 13 colours, index 0 spans 0 to
            // about 0.077 and index 12 spans about 0.923 to 1. The float cast stops integer
            // division from making every start 0.
            float start = index/(float)numberOfSections;
            float end = (index + 1)/(float)numberOfSections;
            sectionArrayList.add(new Section(start,end,Color.parseColor(customColors[index]),60));
        }
        speedView.addSections(sectionArrayList);

        speedView.setMinSpeed(0f);
        speedView.setMaxSpeed(100f);

        // post queues animateSpeed on the view's message queue, so setSpeedAt on the next line
        // runs first and the needle already sits at 69 when speedTo starts toward the same value.
        speedView.post(this::animateSpeed);

        speedView.setSpeedAt(69);
        barChart = findViewById(R.id.barChart);

        String[] months = {"Jan", "Feb", "Mar", "Apr", "May"};

        float[] debitValues = {1200f, 1400f, 1000f, 1800f, 1300f};
        float[] creditValues = {800f, 1000f, 600f, 1200f, 900f};

        ArrayList<BarEntry> debitEntries = new ArrayList<>();
        ArrayList<BarEntry> creditEntries = new ArrayList<>();

        // Each month's index is its first x value. debitValues and creditValues must be at least
        // as long as months, or this loop throws ArrayIndexOutOfBoundsException.
        for (int index = 0;index<months.length;index++){
            debitEntries.add(new BarEntry(index,debitValues[index]));
            creditEntries.add(new BarEntry(index,creditValues[index]));
        }

        BarDataSet debitDataSet = new BarDataSet(debitEntries,"Debit");
        debitDataSet.setColor(Color.parseColor("#FF8C00"));

        BarDataSet creditDataSet = new BarDataSet(creditEntries,"Credit");
        creditDataSet.setColor(Color.parseColor("#FFD580"));

        BarData barData = new BarData(debitDataSet,creditDataSet);
        // groupBars reads this width to place the bars, but RoundedBarChartRenderer draws with its
        // own fixed 0.4. Changing only this value moves the bars without resizing them.
        barData.setBarWidth(0.4f);

        // Each group spans 2 × (0.4 + 0.05) + 0.1 = 1 x unit, matching the label granularity.
        // groupBars starts the first group at x = 0 and rewrites the entries' x values.
        float groupSpace = 0.1f;
        float barSpace = 0.05f;

        barData.groupBars(0, groupSpace, barSpace);
        barChart.setData(barData);

        // Set after setData. The renderer shares the chart's animator, so animateY below still
        // grows the bars.
        RoundedBarChartRenderer renderer = new RoundedBarChartRenderer(barChart,barChart.getAnimator(),barChart.getViewPortHandler());
        barChart.setRenderer(renderer);

        XAxis xAxis = barChart.getXAxis();
        // The formatter maps axis value 2 to months[2], "Mar". Centred labels sit in the middle of
        // each one-unit group rather than at its left edge.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(months));
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Set axis min to ensure bars start at left edge
        xAxis.setAxisMinimum(0f);
        // Disable grid lines on Y-axis
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.getDescription().setEnabled(false);
        barChart.setDrawGridBackground(false);
        // Animates the y phase from 0 to 1 over 1000 ms, and the custom renderer scales each bar
        // height by that phase.
        barChart.animateY(1000);
        barChart.getLegend().setEnabled(true);


        horizontalChart = findViewById(R.id.barChart1);

        String[] categories = {"Gold","Silver","Platinum","Bronze"};
        float[] scoreValues = {60f, 40f, 80f, 30f};
        float[] scoreValues2 = {50f, 30f, 70f, 25f};

        ArrayList<BarEntry> scoreEntries = new ArrayList<>();
        ArrayList<BarEntry> scoreEntries2 = new ArrayList<>();

        for (int i = 0; i < categories.length; i++) {
            scoreEntries.add(new BarEntry(i, scoreValues[i]));
            scoreEntries2.add(new BarEntry(i,scoreValues2[i]));
        }

        BarDataSet scoreDataSet = new BarDataSet(scoreEntries, "Score A");
        scoreDataSet.setColor(Color.parseColor("#4CAF50"));

        BarDataSet scoreDataSet2 = new BarDataSet(scoreEntries2,"Score B");
        scoreDataSet2.setColor(Color.parseColor("#81C784"));


        BarData horizontalBarData = new BarData(scoreDataSet,scoreDataSet2);
        horizontalBarData.setBarWidth(0.4f);

        // Reuses groupSpace and barSpace from the first chart, so with the same 0.4 width each
        // group again spans exactly one unit and label i centres on group i.
        horizontalBarData.groupBars(0, groupSpace, barSpace);
        horizontalChart.setData(horizontalBarData);

// Configure X-Axis
        XAxis xAxis1 = horizontalChart.getXAxis();
        xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis1.setDrawGridLines(false);
        xAxis1.setAxisMinimum(0f);
        xAxis1.setGranularity(1f);
        xAxis1.setValueFormatter(new IndexAxisValueFormatter(categories));
        xAxis1.setCenterAxisLabels(true);

// Configure Y-Axis (value axis)
        YAxis yAxis = horizontalChart.getAxisLeft();
        yAxis.setGranularity(1f);
        yAxis.setAxisMinimum(0f);
        yAxis.setDrawGridLines(false);

// Disable the right Y-axis
        horizontalChart.getAxisRight().setEnabled(false);

// Set chart properties
        horizontalChart.setDrawGridBackground(false);
        horizontalChart.getDescription().setEnabled(false);
        horizontalChart.animateY(1000);

        Legend legend = horizontalChart.getLegend();
        legend.setEnabled(true); // Ensure the legend is visible
        legend.setTextSize(14f); // Adjust text size if needed
        legend.setForm(Legend.LegendForm.SQUARE); // Use square icons for legend entries

// Position the legend at the top with horizontal orientation
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP); // Position at the top
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER); // Center horizontally
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL); // Set to horizontal orientation
        legend.setDrawInside(false); // Ensure the legend is outside the chart

// Refresh chart to apply changes
        horizontalChart.invalidate();

    }
    private void animateSpeed() {
        // Same target as setSpeedAt in onCreate; speedTo moves the needle there over 1500 ms.
        float endSpeed = 69;
        long duration = 1500;
        speedView.speedTo(endSpeed, duration);
    }

}
