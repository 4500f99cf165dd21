/*
 * Maps the index pager's four positions to its tab fragments. Position 0 comes from
 * BatteryFm.getInstance, while positions 1 to 3 are built with newInstance. Each comes into use
 * when the FragmentPagerAdapter first needs that position.
 */
package app.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.priletro.battery.ui.French.fragment.BatteryFm;
import com.priletro.battery.ui.French.fragment.DashboardFm;
import com.priletro.battery.ui.French.fragment.HistoryFm;
import com.priletro.battery.ui.French.fragment.MyFm;

/**
 * The four tabs of the French index screen: BLE manager, dashboard, history, my.
 */
public class IndexFragmentAdapter extends FragmentPagerAdapter {

    public IndexFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // The first tab is fetched through getInstance, unlike the other three, which
                // newInstance builds.
                return BatteryFm.getInstance();
            case 1:
                return DashboardFm.newInstance();
            case 2:
                return HistoryFm.newInstance();
            // Position 3, and any position past it, gives the my tab.
            default:
                return MyFm.newInstance();
        }
    }

    @Override
    public int getCount() {
        // Four positions, 0 to 3, matching the cases getItem distinguishes.
        return 4;
    }
}
