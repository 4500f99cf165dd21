package app.battery.core.ui.belgium.fragment;

import android.support.v4.view.ViewPager;

import app.battery.ble.BleController;

import com.priletro.battery.ui.Belgium.fragment.BelgiumMyFm;

/**
 * Asks for the data of the swiped-to page: basic info on page 0, voltages on page 1; the
 * protection page reads the store only.
 */
public class PagerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    /**
     * The fragment is not kept: the requests go to BleController, and the pages answer to the
     * events that follow.
     */
    public PagerPageChangeListener(BelgiumMyFm fragment) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page 2 sends nothing; it shows what is already in the store.
        if (position == 0) {
            BleController.requestBasicInfo();
        } else if (position == 1) {
            BleController.requestVoltage();
        }
    }
}
