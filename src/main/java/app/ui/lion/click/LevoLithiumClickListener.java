/*
 * Forwards a click on the LevoLithium dashboard to the fragment's onViewClicked. ButterKnife's
 * DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a burst of
 * taps reaches doClick only once.
 */
package app.ui.lion.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.priletro.battery.ui.Lion.fragment.LevoLithiumDashboardFm;
import com.priletro.battery.ui.Lion.fragment.LevoLithiumDashboardFm_ViewBinding;

public class LevoLithiumClickListener extends DebouncingOnClickListener {
    public final LevoLithiumDashboardFm_ViewBinding mViewBinding;
    public final LevoLithiumDashboardFm mFragment;

    public LevoLithiumClickListener(LevoLithiumDashboardFm_ViewBinding viewBinding, LevoLithiumDashboardFm fragment) {
        this.mViewBinding = viewBinding;
        this.mFragment = fragment;
    }

    @Override
    public void doClick(View view) {
        mFragment.onViewClicked();
    }
}
