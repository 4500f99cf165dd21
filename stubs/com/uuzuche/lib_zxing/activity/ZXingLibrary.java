/* Stand-in for lib_zxing's ZXingLibrary (com.uuzuche.lib_zxing.activity), which no registry serves:
 * reads the screen's display metrics once, from which the ViewfinderView sizes its frame. */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public class ZXingLibrary {
    /** Side of the viewfinder frame in pixels (3/5 of the screen's shorter side); 0 before init. */
    public static int frameSidePx;

    public static void initDisplayOpinion(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        frameSidePx = Math.min(metrics.widthPixels, metrics.heightPixels) * 3 / 5;
    }
}
