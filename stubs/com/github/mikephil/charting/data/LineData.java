/* Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting), which no registry serves: the
   lines a line chart shows. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    /** The chart's own list: changes show at the chart's next draw. */
    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }
}
