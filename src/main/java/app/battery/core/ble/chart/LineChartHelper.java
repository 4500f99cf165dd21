package app.battery.core.ble.chart;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.priletro.battery.util.chartUtil.LineChartMarkView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a LineChart from ChartPoints: a point's x is its index in the list, its y the value, and
 * the x axis and the marker show the date of the point at that index.
 */
public class LineChartHelper {
    private final LineChart chart;
    /**
     * One formatter shared by the x axis and the marker, so both show the same date for an index.
     */
    private final IAxisValueFormatter dateFormatter = (value, axis) -> dateAt(value);

    public LineChartHelper(LineChart chart) {
        this.chart = chart;
        chart.getXAxis().setValueFormatter(dateFormatter);
    }

    /** The date of the first line's point at index x, or "" when there is none. */
    private String dateAt(float x) {
        LineData data = chart.getLineData();
        // Rounds the axis value to a point index, e.g. 2.4 gives point 2.
        int i = Math.round(x);
        if (data == null || data.getDataSets().isEmpty() || i < 0 || i >= data.getDataSets().get(0).getValues().size()) {
            return "";
        }
        // Every entry of the first line must carry a ChartPoint as its data, which toDataSet
        // ensures.
        return ((ChartPoint) data.getDataSets().get(0).getValues().get(i).getData()).getDate();
    }

    private static LineDataSet toDataSet(List<ChartPoint> points, String label, int color) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            // The ChartPoint rides along as the entry's data so dateAt can read its date back.
            entries.add(new Entry(i, (float) points.get(i).getValue(), points.get(i)));
        }
        LineDataSet set = new LineDataSet(entries, label);
        set.setColor(color);
        return set;
    }

    /** Replaces whatever the chart shows with this one line. */
    public void showLineData(List<ChartPoint> points, String label, int color) {
        List<ILineDataSet> sets = new ArrayList<>();
        sets.add(toDataSet(points, label, color));
        chart.setData(new LineData(sets));
    }

    /** Puts the line at position index, replacing the line there or adding it after the last. */
    public void addLineData(int index, List<ChartPoint> points, String label, int color) {
        LineData data = chart.getLineData();
        if (data == null) {
            data = new LineData(new ArrayList<ILineDataSet>());
        }
        List<ILineDataSet> sets = data.getDataSets();
        // An index past the end appends: with 2 lines, index 5 becomes the third line, not the
        // sixth.
        if (index < sets.size()) {
            sets.set(index, toDataSet(points, label, color));
        } else {
            sets.add(toDataSet(points, label, color));
        }
        // setData is called again even on the same LineData so the chart recomputes its ranges.
        chart.setData(data);
    }

    /** Fills the area under every line of the chart with the drawable. */
    public void setFillDrawable(Drawable drawable) {
        LineData data = chart.getLineData();
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                ((LineDataSet) set).setFillDrawable(drawable);
            }
        }
    }

    /** Gives the chart its date marker the first time, then redraws it. */
    public void refresh(Context context) {
        // The marker is built only once; later calls only redraw.
        if (chart.getMarker() == null) {
            LineChartMarkView marker = new LineChartMarkView(context, dateFormatter);
            marker.setChartView(chart);
            chart.setMarker(marker);
        }
        chart.invalidate();
    }
}
