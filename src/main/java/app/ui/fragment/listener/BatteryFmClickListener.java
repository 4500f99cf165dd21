/*
 * Debounced click handler that forwards each accepted click to the battery fragment's
 * onViewClicked without passing on the clicked view.
 */
package app.ui.fragment.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.priletro.battery.ui.French.fragment.BatteryFm;
import com.priletro.battery.ui.French.fragment.BatteryFm_ViewBinding;

/**
 * BatteryFm按钮点击监听器
 */
public class BatteryFmClickListener extends DebouncingOnClickListener {
    public final BatteryFm_ViewBinding binding;
    public final BatteryFm fragment;

    public BatteryFmClickListener(BatteryFm_ViewBinding binding, BatteryFm fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base class filters rapid repeat taps before this runs, so one tap gives
        // one call.
        fragment.onViewClicked();
    }
}
