/* Stand-in for MPAndroidChart's Chart (com.github.mikephil.charting), which no registry serves: the base
   of a chart view, with its x axis, its marker, and the value highlighted by a touch. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class Chart extends View {
    private final AxisBase xAxis = new AxisBase();
    private MarkerView marker;
    /** The touched value, drawn with the marker; null when none is. */
    protected Highlight highlight;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AxisBase getXAxis() {
        return xAxis;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
        invalidate();
    }

    public MarkerView getMarker() {
        return marker;
    }

    /** The value nearest to the touched pixel, or null when the chart shows none. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** A tap or a drag highlights the nearest value; vertical drags stay free for scrolling parents. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            highlight = getHighlightByTouchPoint(event.getX(), event.getY());
            invalidate();
        }
        return true;
    }
}
