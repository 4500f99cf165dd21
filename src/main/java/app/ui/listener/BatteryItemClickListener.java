/*
 * Handles a tap on a row's button. The tapped battery is the one at that position in
 * fragment.batteryList. If it is connected, it is disconnected. Otherwise it is connected only
 * when no listed battery is connected, and a progress dialog is shown. If another one is
 * connected, a toast says so instead.
 */
package app.ui.listener;

import android.view.View;

import app.battery.ble.AppLogger;
import app.battery.ble.BleController;
import app.battery.ble.ToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priletro.battery.R;
import com.priletro.battery.bean.BatteryBean;
import com.priletro.battery.ui.Belgium.fragment.BelgiumBatteryFm;

/**
 * Connect/disconnect button of a BelgiumBatteryFm row.
 */
public class BatteryItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final BelgiumBatteryFm fragment;

    public BatteryItemClickListener(BelgiumBatteryFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AppLogger.logInfo("onItemChildClick-->" + position);
        // The adapter position indexes batteryList directly, so the adapter must show that list in
        // the same order.
        BatteryBean entity = fragment.batteryList.get(position);

        if (BleController.isConnected(entity.getMac())) {
            // A connected battery is disconnected.
            BleController.disconnect(entity.getBleDevice());
        } else {
            // Only one battery may be connected at a time.
            boolean anyConnected = false;
            // Only batteries in batteryList are checked, and the loop stops at the first connected
            // one.
            for (BatteryBean device : fragment.batteryList) {
                if (BleController.isConnected(device.getMac())) {
                    anyConnected = true;
                    break;
                }
            }

            if (anyConnected) {
                ToastHelper.show(fragment.getString(R.string.str_t_connect_ble_now));
            } else {
                // Connect takes the MAC address, while disconnect above takes the BleDevice.
                BleController.connect(entity.getMac());
                // Shown once the connect request is sent; nothing here dismisses it.
                fragment.showProgressDialog();
            }
        }
    }
}
