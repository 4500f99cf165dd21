/*
 * Bottom navigation listener that switches the main pager to the tapped tab only while the
 * application's active flag is true. Otherwise, tapping any tab other than the first shows a toast
 * and forces the selection back to tab 0. Unselect and reselect events are only logged.
 */
package app.ui.index.listener;

import app.battery.ble.AppLogger;
import app.battery.ble.ToastHelper;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.priletro.battery.MyApplication;
import com.priletro.battery.R;
import com.priletro.battery.ui.Belgium.view.BelgiumIndexAct;

/**
 * Tab切换监听器
 */
public class TabSwitchListener implements BottomNavigationBar.OnTabSelectedListener {

    public final BelgiumIndexAct activity;

    public TabSwitchListener(BelgiumIndexAct activity) {
        this.activity = activity;
    }

    @Override
    public void onTabUnselected(int position) {
        AppLogger.logInfo("onTabUnselected-->" + position);
    }

    @Override
    public void onTabSelected(int position) {
        AppLogger.logInfo("onTabSelected-->" + position);
        // The bar and the pager share positions, so tab n shows page n.
        if (MyApplication.getInstance().active) {
            activity.mViewPager.setCurrentItem(position);
        } else {
            if (position != 0) {
                ToastHelper.show(activity.getString(R.string.str_t_connect));
                // If selectTab reports back through onTabSelected, position 0 skips this branch,
                // so the call cannot loop.
                activity.mBottomNavigationBar.selectTab(0);
            }
        }
    }

    @Override
    public void onTabReselected(int position) {
        AppLogger.logInfo("onTabReselected-->" + position);
    }
}
