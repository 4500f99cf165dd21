/*
 * Supplies the pager's pages by position, building a new fragment through its newInstance each
 * time getItem is called; FragmentPagerAdapter calls getItem only for a position it has no
 * fragment for yet, so one pager keeps at most three of these pages.
 */
package app.battery.core.ui.fragment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.priletro.battery.ui.French.fragment.MyBaseInfoFm;
import com.priletro.battery.ui.French.fragment.MyBatteryInfoFm;
import com.priletro.battery.ui.French.fragment.MyProtectInfoFm;

/**
 * Sub-pages of the French "my" tab: base info, cell voltages, protection records.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    public MyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return MyBaseInfoFm.newInstance();
            case 1:
                return MyBatteryInfoFm.newInstance();
            // Any position other than 0 or 1 lands here; with a count of 3 that is only position
            // 2.
            default:
                return MyProtectInfoFm.newInstance();
        }
    }

    @Override
    public int getCount() {
        // Must match the positions getItem tells apart, or a page repeats or never shows.
        return 3;
    }
}
