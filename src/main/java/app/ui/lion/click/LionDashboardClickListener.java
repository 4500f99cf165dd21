/*
 * Forwards a click on the Lion dashboard to LionDashboardFm.onViewClicked. The ButterKnife
 * debouncing base class filters out rapid repeat clicks, and the view is not passed on, so the
 * fragment cannot tell which view was tapped.
 */
package app.ui.lion.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.priletro.battery.ui.Lion.fragment.LionDashboardFm;
import com.priletro.battery.ui.Lion.fragment.LionDashboardFm_ViewBinding;

public class LionDashboardClickListener extends DebouncingOnClickListener {

    public final LionDashboardFm_ViewBinding mViewBinding;
    public final LionDashboardFm mFragment;

    public LionDashboardClickListener(LionDashboardFm_ViewBinding mViewBinding, LionDashboardFm fragment) {
        this.mViewBinding = mViewBinding;
        this.mFragment = fragment;
    }

    @Override
    public void doClick(View view) {
        mFragment.onViewClicked();
    }
}
