package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.priletro.battery.ui.Belgium.fragment.BelgiumBatteryFm;
import com.priletro.battery.ui.Belgium.fragment.BelgiumBatteryFm_ViewBinding;

/**
 * BelgiumBatteryFm QR button click listener
 */
public class BatteryClickListener extends DebouncingOnClickListener {
    public final BelgiumBatteryFm fragment;

    /**
     * The binding that creates this listener is passed in but not kept; only the fragment is
     * called.
     */
    public BatteryClickListener(BelgiumBatteryFm_ViewBinding binding, BelgiumBatteryFm fragment) {
        this.fragment = fragment;
    }

    /**
     * The click is passed to the fragment. The base class filters out rapid repeat taps.
     */
    @Override
    public void doClick(View view) {
        // onViewClicked gets no view, so the fragment cannot tell which button fired. Bind this
        // listener to the QR button alone.
        fragment.onViewClicked();
    }
}
