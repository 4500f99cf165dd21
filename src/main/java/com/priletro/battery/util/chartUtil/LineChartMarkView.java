/*
 * A chart marker that, for a highlighted point on a LineChart, shows the date from the axis
 * formatter and the values of the line data sets at the same x position. The constructor inflates
 * the marker layout and hides the second value row. refreshContent fills the texts before the base
 * class lays the marker out. getOffset then places the marker above the point, centered on it.
 */
package com.priletro.battery.util.chartUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.priletro.battery.R;

import java.text.DecimalFormat;
import java.util.List;

public class LineChartMarkView extends MarkerView {
    public IAxisValueFormatter formatter;
    public DecimalFormat valueFormat =new DecimalFormat("0.00");

    public TextView dateView;
    public TextView value0View;
    public TextView value1View;

    public LineChartMarkView(Context context,IAxisValueFormatter formatter) {
        super(context, R.layout.layout_markview);
        this.formatter =formatter;
        dateView=findViewById(R.id.tv_date);
        value0View=findViewById(R.id.tv_value0);
        value1View=findViewById(R.id.tv_value1);
        // refreshContent later writes this row's text but never changes its visibility.
        value1View.setVisibility(GONE);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Chart chart = getChartView();
        float value;
        // Charts of any other type keep the texts from the last refresh.
        if(chart instanceof LineChart){
            LineChart lineChart = (LineChart) chart;
            List<ILineDataSet> dataSets = lineChart.getLineData().getDataSets();
            for (int i=0;i<dataSets.size();i++){
                LineDataSet dataSet =(LineDataSet) dataSets.get(i);
                // e.getX() is used as a list index, so entries must sit at x = 0, 1, 2… in every
                // data set, and each set needs more than x entries. Example: x 3.0 reads entry 3
                // of each set.
                value = dataSet.getValues().get((int)e.getX()).getY();
                if(i==0)
                    value0View.setText( dataSet.getLabel()+"："+value);
                // The second set is shown as a percentage with two decimals, so 0.4567 becomes
                // 45.67%. Sets past the second are read but not shown.
                if(i==1)
                    value1View.setText( dataSet.getLabel()+"："+  valueFormat.format(value*100)+"%");

            }
            dateView.setText(formatter.getFormattedValue(e.getX(),null));
        }

        // Called last so the base MarkerView measures and lays itself out with the new texts.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Example: a 200 x 80 marker gets offset (-100, -80), so its bottom center sits on the
        // point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
