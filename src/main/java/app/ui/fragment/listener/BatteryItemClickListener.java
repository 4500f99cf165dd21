/*
 * Handles a tap on a child view of a battery list row by toggling that device's Bluetooth
 * connection. A connected device is disconnected. A device that is not connected is connected only
 * when no other listed device is connected, and a progress dialog is shown while it connects.
 * Otherwise a toast tells the user that a device is already connected.
 */
package app.ui.fragment.listener;

import android.view.View;

import app.battery.ble.AppLogger;
import app.battery.ble.BleController;
import app.battery.ble.ToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priletro.battery.R;
import com.priletro.battery.bean.BatteryBean;
import com.priletro.battery.ui.French.fragment.BatteryFm;

/**
 * 蓝牙列表项点击监听器
 */
public class BatteryItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final BatteryFm fragment;

    public BatteryItemClickListener(BatteryFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AppLogger.logInfo("onItemChildClick-->" + position);
        // The position comes from the adapter and must be valid in the fragment's data list.
        BatteryBean entity = fragment.batteryList.get(position);

        if (BleController.isConnected(entity.getMac())) {
            // 当前设备已连接，则断开连接
            BleController.disconnect(entity.getBleDevice());
        } else {
            // This scan checks only devices in the fragment's list, so a connection to a device
            // outside the list is not seen here.
            boolean anyConnected = false;
            for (BatteryBean device : fragment.batteryList) {
                if (BleController.isConnected(device.getMac())) {
                    anyConnected = true;
                    break;
                }
            }

            if (anyConnected) {
                // 已经有设备连接，无法继续连接
                ToastHelper.show(fragment.getString(R.string.str_t_connect_ble_now));
            } else {
                BleController.connect(entity.getMac());
                // 连接过程
                fragment.showProgressDialog();
            }
        }
    }
}
