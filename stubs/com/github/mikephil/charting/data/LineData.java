// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), a chart renderer: the chart
// keeps its configuration and data and draws nothing.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<LineDataSet> dataSets = new ArrayList<>();

    public void addDataSet(LineDataSet dataSet) {
        dataSets.add(dataSet);
    }
}
