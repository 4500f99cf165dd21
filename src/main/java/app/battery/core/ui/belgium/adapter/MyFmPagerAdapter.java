package app.battery.core.ui.belgium.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.priletro.battery.MyApplication;
import com.priletro.battery.bean.Countries;
import com.priletro.battery.ui.Belgium.fragment.BelgiumMyBatteryInfoFm;
import com.priletro.battery.ui.Belgium.fragment.BelgiumMyProtectInfoFm;
import com.priletro.battery.ui.Belgium.fragment.MyBaseInfoFm;

/**
 * Sub-pages of the Belgium "my" tab: base info, cell voltages and, except for Liontron,
 * protection records. The count matches the titles BelgiumMyFm gives its indicator.
 */
public class MyFmPagerAdapter extends FragmentPagerAdapter {

    public MyFmPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Position 2 and above fall to the default, which Liontron never reaches because
                // its count is 2.
                return MyBaseInfoFm.newInstance();
            case 1:
                return BelgiumMyBatteryInfoFm.newInstance();
            default:
                return BelgiumMyProtectInfoFm.newInstance();
        }
    }

    @Override
    public int getCount() {
        // Read on every call, so the page count follows the current country.
        return MyApplication.getInstance().country == Countries.Liontron ? 2 : 3;
    }
}
