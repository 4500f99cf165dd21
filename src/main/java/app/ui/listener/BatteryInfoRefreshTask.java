package app.ui.listener;

import com.priletro.battery.ui.Belgium.fragment.BelgiumMyBatteryInfoFm;

/**
 * Ends the pull refresh of BelgiumMyBatteryInfoFm when no voltages answered it.
 */
public class BatteryInfoRefreshTask implements Runnable {

    /**
     * BatteryInfoRefreshListener posts this through the fragment's handler 5000 ms after each
     * pull.
     */
    public final BelgiumMyBatteryInfoFm fragment;

    public BatteryInfoRefreshTask(BelgiumMyBatteryInfoFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The view may be gone once the fragment is destroyed.
        if (fragment.mRefresh != null) {
            // Only the spinner stops. The shown voltages are left as they were.
            fragment.mRefresh.stopRefreshAndLoad();
        }
    }
}
