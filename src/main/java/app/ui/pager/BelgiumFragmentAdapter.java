/*
 * Supplies the four pages of the index pager: battery, dashboard, history and the "my" page.
 * getItem builds a page only when the pager has no fragment for that position. The dashboard page
 * is chosen from the application's current country each time it is built.
 */
package app.ui.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.priletro.battery.MyApplication;
import com.priletro.battery.bean.Countries;
import com.priletro.battery.ui.Belgium.fragment.BelgiumBatteryFm;
import com.priletro.battery.ui.Belgium.fragment.BelgiumDashboardFm;
import com.priletro.battery.ui.Belgium.fragment.BelgiumMyFm;
import com.priletro.battery.ui.Belgium.fragment.HistoryFm;
import com.priletro.battery.ui.Lion.fragment.LevoLithiumDashboardFm;
import com.priletro.battery.ui.Lion.fragment.LionDashboardFm;

/**
 * The four tabs of the Belgium index screen; the dashboard tab depends on the country.
 */
public class BelgiumFragmentAdapter extends FragmentPagerAdapter {

    public BelgiumFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Every position from 3 up falls to the default, so the "my" page answers position 3;
        // getCount keeps positions within 0 to 3.
        switch (position) {
            case 0:
                return BelgiumBatteryFm.getInstance();
            case 1:
                return newDashboard();
            case 2:
                return HistoryFm.newInstance();
            default:
                return BelgiumMyFm.newInstance();
        }
    }

    public final Fragment newDashboard() {
        // The country is read when the page is built, so a later change shows only on a dashboard
        // page that is built again.
        Countries country = MyApplication.getInstance().country;
        if (country == Countries.Liontron) {
            return LionDashboardFm.newInstance();
        } else if (country == Countries.LevoLithium) {
            return LevoLithiumDashboardFm.newInstance();
        }
        return BelgiumDashboardFm.newInstance();
    }

    @Override
    public int getCount() {
        return 4;
    }
}
