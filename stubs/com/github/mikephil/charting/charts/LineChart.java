/* Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting), which no registry serves: draws
   each data set as a polyline in its colour over its fill drawable, scaled into the view, with the value
   range on the axes and the marker at the highlighted value. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.List;

public class LineChart extends Chart {
    private final float dp;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat valueFormat = new DecimalFormat("0.##");
    private LineData data;
    // Content bounds (px) and value ranges of the last draw.
    private float left, top, right, bottom, xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * dp);
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStrokeWidth(dp);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10 * dp);
    }

    /** Shows data (null for none) and drops the highlight. */
    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public LineData getLineData() {
        return data;
    }

    public void clear() {
        setData(null);
    }

    private boolean isEmpty() {
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                if (!set.getValues().isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    private float px(float x) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float py(float y) {
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }

    private static Entry nearest(List<Entry> values, float x) {
        Entry best = null;
        for (Entry e : values) {
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) {
                best = e;
            }
        }
        return best;
    }

    private String xLabel(float x) {
        IAxisValueFormatter formatter = getXAxis().getValueFormatter();
        return formatter != null ? formatter.getFormattedValue(x, getXAxis()) : valueFormat.format(x);
    }

    private void measureContent() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin == xMax) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        if (yMin == yMax) {
            yMin -= 1;
            yMax += 1;
        }
        float labelWidth = Math.max(textPaint.measureText(valueFormat.format(yMin)),
                textPaint.measureText(valueFormat.format(yMax)));
        left = getPaddingLeft() + labelWidth + 6 * dp;
        top = getPaddingTop() + 8 * dp;
        right = getWidth() - getPaddingRight() - 8 * dp;
        bottom = getHeight() - getPaddingBottom() - textPaint.getTextSize() - 6 * dp;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isEmpty()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        measureContent();
        canvas.drawLine(left, top, left, bottom, axisPaint);
        canvas.drawLine(left, bottom, right, bottom, axisPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(valueFormat.format(yMax), left - 4 * dp, top + textPaint.getTextSize() / 2, textPaint);
        canvas.drawText(valueFormat.format(yMin), left - 4 * dp, bottom, textPaint);
        float labelY = bottom + textPaint.getTextSize() + 4 * dp;
        canvas.drawText(xLabel(xMax), right, labelY, textPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(xLabel(xMin), left, labelY, textPaint);

        for (ILineDataSet set : data.getDataSets()) {
            List<Entry> values = set.getValues();
            if (values.isEmpty()) {
                continue;
            }
            Path line = new Path();
            for (int i = 0; i < values.size(); i++) {
                float x = px(values.get(i).getX());
                float y = py(values.get(i).getY());
                if (i == 0) {
                    line.moveTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
            }
            Drawable fill = set.getFillDrawable();
            if (fill != null) {
                Path area = new Path(line);
                area.lineTo(px(values.get(values.size() - 1).getX()), bottom);
                area.lineTo(px(values.get(0).getX()), bottom);
                area.close();
                canvas.save();
                canvas.clipPath(area);
                fill.setBounds((int) left, (int) top, (int) right, (int) bottom);
                fill.draw(canvas);
                canvas.restore();
            }
            linePaint.setColor(set.getColor());
            canvas.drawPath(line, linePaint);
        }

        MarkerView marker = getMarker();
        if (highlight != null && highlight.getDataSetIndex() < data.getDataSets().size()) {
            float x = px(highlight.getX());
            float y = py(highlight.getY());
            canvas.drawLine(x, top, x, bottom, axisPaint);
            Entry e = nearest(data.getDataSets().get(highlight.getDataSetIndex()).getValues(), highlight.getX());
            if (marker != null && e != null) {
                marker.refreshContent(e, highlight);
                marker.draw(canvas, x, y);
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (isEmpty() || right <= left) {
            return null;
        }
        float value = xMin + (x - left) / (right - left) * (xMax - xMin);
        Highlight found = null;
        float distance = Float.MAX_VALUE;
        List<ILineDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            Entry e = nearest(sets.get(i).getValues(), value);
            if (e != null && Math.abs(py(e.getY()) - y) < distance) {
                distance = Math.abs(py(e.getY()) - y);
                found = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return found;
    }
}
