package app.battery.core;

import com.priletro.battery.R;

/**
 * Attribute arrays of the app's own views, declared in res/values/attrs.xml.
 */
public final class Styleable {
    /**
     * WaveView's attributes; it reads position 8 (start progress), 15 (wave colour) and 16 (wave
     * amplitude), kept in place by the declaration order in attrs.xml.
     */
    public static final int[] WaveProgressView = R.styleable.WaveProgressView;
}
