/*
 * Ties the index screen's bottom tabs to the application's active flag, which BleNotifyListener
 * also reads when it posts battery details. While the app is active, any tab switches the pager.
 * Otherwise a tab other than the first shows a prompt and jumps back to tab 0.
 */
package app.ui.index.callback;

import app.battery.ble.AppLogger;
import app.battery.ble.ToastHelper;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.priletro.battery.MyApplication;
import com.priletro.battery.R;
import com.priletro.battery.ui.French.view.IndexAct;

public class IndexTabSelectListener implements BottomNavigationBar.OnTabSelectedListener {

    public final IndexAct activity;

    public IndexTabSelectListener(IndexAct activity) {
        this.activity = activity;
    }

    @Override
    public void onTabUnselected(int position) {
        AppLogger.logInfo("onTabUnselected-->" + position);
    }

    @Override
    public void onTabSelected(int position) {

        AppLogger.logInfo("onTabSelected-->" + position);
        if (MyApplication.getInstance().active) {
            activity.mViewPager.setCurrentItem(position);
        } else if (position != 0) {
            ToastHelper.show(activity.getString(R.string.str_t_connect));
            activity.mBottomNavigationBar.selectTab(0);
        }
    }

    @Override
    public void onTabReselected(int position) {
        AppLogger.logInfo("onTabReselected-->" + position);
    }
}
