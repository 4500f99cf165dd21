/*
 * A vertical layout that inflates view_line_chart and shows a colored bar, a title and a line
 * chart driven through LineChartHelper. init fills every view field and creates the helper, so it
 * must run first, and both constructors call it. setData colors the bar, sets the title and hands
 * the points to the helper, while addLine passes one more line to the helper. Each of them then
 * sets a fill drawable and calls refresh. clearChart empties only the chart and leaves the title
 * and bar as they are.
 */
package com.priletro.battery.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.battery.core.ble.chart.ChartPoint;
import app.battery.core.ble.chart.LineChartHelper;

import com.github.mikephil.charting.charts.LineChart;
import com.priletro.battery.R;

import java.util.ArrayList;
import java.util.List;

public class LineChartView extends LinearLayout {
    public Context context;
    public View lineView;
    public TextView titleView;
    public LineChart lineChart;
    public List<ChartPoint> dataList;
    public LineChartHelper chartHelper;

    public LineChartView(Context context) {
        super(context);
        init(context);
    }

    public LineChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void clearChart() {
        lineChart.clear();
    }

    /**
     * The bar and title keep whatever setData gave them. The fill drawable is passed to the helper
     * before refresh is called.
     */
    public void addLine(int colorId, String label, int drawableId, List<ChartPoint> dataList) {
        chartHelper.addLineData(0, dataList, label, getResources().getColor(colorId));
        Drawable drawable = getResources().getDrawable(drawableId);
        chartHelper.setFillDrawable(drawable);
        chartHelper.refresh(context);
    }

    public final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_line_chart, this);
        this.context = context;
        lineView = findViewById(R.id.id_view_line);
        titleView = findViewById(R.id.id_view_title);
        lineChart = findViewById(R.id.id_view_line_chart);
        // The helper wraps the chart found just above, so the layout must be inflated before it is
        // built.
        chartHelper = new LineChartHelper(lineChart);
        dataList = new ArrayList<>();
    }

    /**
     * backgroundColorId names a color resource, not a color value. It is resolved twice, once for
     * the bar and once as the line color, so the two always match.
     */
    public void setData(int backgroundColorId, String title, String label, int drawableId, List<ChartPoint> dataList) {
        lineView.setBackgroundColor(ContextCompat.getColor(context, backgroundColorId));
        titleView.setText(title);
        chartHelper.showLineData(dataList, label, getResources().getColor(backgroundColorId));
        Drawable drawable = getResources().getDrawable(drawableId);
        chartHelper.setFillDrawable(drawable);
        chartHelper.refresh(context);
    }
}
