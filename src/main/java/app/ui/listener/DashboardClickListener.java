package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.priletro.battery.ui.Belgium.fragment.BelgiumDashboardFm;
import com.priletro.battery.ui.Belgium.fragment.BelgiumDashboardFm_ViewBinding;

/**
 * BelgiumDashboardFm refresh button click listener
 */
public class DashboardClickListener extends DebouncingOnClickListener {
    public final BelgiumDashboardFm fragment;

    /**
     * The binding that creates this listener is passed in but not kept; only the fragment is
     * called.
     */
    public DashboardClickListener(BelgiumDashboardFm_ViewBinding binding, BelgiumDashboardFm fragment) {
        this.fragment = fragment;
    }

    /**
     * The click is passed to the fragment. The base class filters out rapid repeat taps.
     */
    @Override
    public void doClick(View view) {
        // No view is passed, so every button bound to this listener triggers the same refresh
        // handling in the fragment.
        fragment.onViewClicked();
    }
}
