package app.ui.listener;

import app.battery.ble.BleController;

import com.andview.refreshview.XRefreshView;
import com.priletro.battery.ui.Belgium.fragment.BelgiumMyBatteryInfoFm;

/**
 * Pull refresh of BelgiumMyBatteryInfoFm: asks for the cell voltages; timeoutRunnable ends the
 * refresh if no answer has come within the timeout.
 */
public class BatteryInfoRefreshListener extends XRefreshView.SimpleXRefreshListener {

    public final BelgiumMyBatteryInfoFm fragment;

    public BatteryInfoRefreshListener(BelgiumMyBatteryInfoFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        // The base call runs first. Then the voltage request goes out and the timeout is posted
        // with it.
        super.onRefresh(isPullDown);
        // Each pull sends a new request and posts another timeout. With 5000 ms, the voltages have
        // five seconds to arrive.
        BleController.requestVoltage();
        // The answer (event 8) runs refreshData, which removes the runnable.
        fragment.handler.postDelayed(fragment.timeoutRunnable, 5000);
    }
}
