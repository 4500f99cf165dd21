/* Stand-in for MPAndroidChart's ILineDataSet (com.github.mikephil.charting), which no registry serves:
   what a line chart reads of one line. */
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getValues();

    String getLabel();

    int getColor();

    /** Drawn under the line, or null for no fill. */
    Drawable getFillDrawable();
}
