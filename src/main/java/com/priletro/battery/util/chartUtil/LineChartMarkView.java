package com.priletro.battery.util.chartUtil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import b.h.a.a.f.d_2;
import b.h.a.a.h.b.f;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.priletro.battery.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Marker showing the date of the touched x and each line's value at that index; the second line's
 * value appears as a percentage.
 */
public class LineChartMarkView extends MarkerView {
    public d_2 formatter;
    public DecimalFormat valueFormat =new DecimalFormat("0.00");

    public TextView dateView;
    public TextView value0View;
    public TextView value1View;

    public LineChartMarkView(Context context,d_2 f) {
        super(context, R.layout.layout_markview);
        formatter =f;
        dateView=findViewById(R.id.tv_date);
        value0View=findViewById(R.id.tv_value0);
        value1View=findViewById(R.id.tv_value1);
        // Second value stays hidden here; it is filled in for a second data set but never made
        // visible.
        value1View.setVisibility(GONE);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void a(Entry e, b.h.a.a.g.d_2 highlight) {
        Chart c = getChartView();
        float value;
        if(c instanceof LineChart){
            LineChart lineChart = (LineChart) c;
            List<f> dataSets = lineChart.getLineData().c();
            for (int i=0;i<dataSets.size();i++){
                LineDataSet dataSet =(LineDataSet) dataSets.get(i);
                // The entry's x value is used as a list index, so every set must have one point
                // per integer x from 0.
                value = dataSet.Ka().get((int)e.d()).c();
                if(i==0)
                    value0View.setText( dataSet.f()+"："+value);
                if(i==1)
                    value1View.setText( dataSet.f()+"："+  valueFormat.format(value*100)+"%");

            }
            dateView.setText(formatter.a(e.d(),null));
        }

        super.a(e, highlight);
    }

    /**
     * Centres the marker horizontally on the point and places it fully above it.
     */
    @Override
    public b.h.a.a.l.f getOffset() {
        return new b.h.a.a.l.f(-(getWidth() / 2), -getHeight());
    }
}
