/* Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting), which no registry serves: an
   axis of a chart, here only the formatter of the labels the chart draws on it. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class AxisBase {
    private IAxisValueFormatter valueFormatter;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The formatter set, or null: the chart then prints the plain value. */
    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
