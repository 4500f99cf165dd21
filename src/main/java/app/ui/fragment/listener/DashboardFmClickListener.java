/*
 * Debounced click handler for the dashboard fragment that passes each accepted click to its
 * no-argument onViewClicked.
 */
package app.ui.fragment.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.priletro.battery.ui.French.fragment.DashboardFm;
import com.priletro.battery.ui.French.fragment.DashboardFm_ViewBinding;

/**
 * DashboardFm按钮点击监听器
 */
public class DashboardFmClickListener extends DebouncingOnClickListener {
    public final DashboardFm_ViewBinding binding;
    public final DashboardFm fragment;

    public DashboardFmClickListener(DashboardFm_ViewBinding binding, DashboardFm fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is dropped, so onViewClicked cannot tell which bound control fired.
        fragment.onViewClicked();
    }
}
