/*
 * Handles the result of a BLE connect attempt to one MAC address. On success it clears the
 * pending-reconnect flag, saves the MAC, posts event 2 and turns on notifications, whose result
 * arrives in BleNotifyListener. On failure it re-enables scanning and device collection, forgets
 * the connected device and posts event 3.
 */
package app.battery.ble;

import android.text.TextUtils;

import app.event.EventMessage;

import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;

/**
 * 描述: 蓝牙连接结果监听
 */
public final class BleConnectResponseListener implements BleConnectResponse {

    /**
     * The address this attempt was made for, and the one saved in preferences on success.
     */
    public final String mac;

    public BleConnectResponseListener(String mac) {
        this.mac = mac;
    }

    @Override
    public void onResponse(int code, BleGattProfile data) {
        AppLogger.logInfo("BluetoothKit-->onResponse-->code-->" + code);
        if (code == 0) {
            BleController.reconnectPending = false;
            AppLogger.logAndPublish("BluetoothKit-->连接蓝牙成功");
            // Writes only when the saved MAC is empty or differs, so reconnecting to the same
            // battery skips a synchronous commit.
            if (TextUtils.isEmpty(BluetoothKit.getSavedMac()) || !mac.equals(BluetoothKit.getSavedMac())) {
                SharedPrefsHelper.getInstance().put("mac", mac).commit();
            }
            EventBusHelper.postEvent(new EventMessage(2));
            BluetoothKit.openNotify(BluetoothKit.getNotifyService(), BluetoothKit.getNotifyChar());
        } else {
            AppLogger.logAndPublish("BluetoothKit-->连接蓝牙失败");
            BleController.scanEnabled = true;
            BleController.collectingDevices = true;
            BluetoothKit.setConnectedDevice(null);
            EventBusHelper.postEvent(new EventMessage(3));
        }
    }
}
