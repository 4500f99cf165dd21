/*
 * Debounced click handler for the history fragment that forwards each accepted click to its
 * parameterless onViewClicked.
 */
package app.ui.fragment.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.priletro.battery.ui.French.fragment.HistoryFm;
import com.priletro.battery.ui.French.fragment.HistoryFm_ViewBinding;

/**
 * HistoryFm按钮点击监听器
 */
public class HistoryFmClickListener extends DebouncingOnClickListener {
    public final HistoryFm_ViewBinding binding;
    public final HistoryFm fragment;

    public HistoryFmClickListener(HistoryFm_ViewBinding binding, HistoryFm fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Repeat taps within the debounce window never reach this line.
        fragment.onViewClicked();
    }
}
