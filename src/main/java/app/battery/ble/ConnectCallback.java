/*
 * fastble connection callback for one connect attempt, created by BleController.connect with the
 * MAC it dialled. It records the device, saves the MAC to preferences and posts status event codes
 * 2 to 5. It resets BleController's scan and notify flags when the attempt fails or the link
 * drops.
 */
package app.battery.ble;

import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.text.TextUtils;

import app.event.EventMessage;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

public final class ConnectCallback extends BleGattCallback {
    public final String mac;

    public ConnectCallback(String mac) {
        this.mac = mac;
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
        BleController.setDevice(bleDevice);
        BleController.reconnectPending = false;
        AppLogger.publishToBus("连接蓝牙-->成功");
        // The preference is written only when this MAC differs from lastMac, and lastMac itself is
        // not updated here.
        if (TextUtils.isEmpty(BleController.getSavedMac()) || !mac.equals(BleController.getSavedMac())) {
            SharedPrefsHelper.getInstance().put("mac", mac).commit();
        }
        EventBusHelper.postEvent(new EventMessage(2));
        // Notifications open 500 ms later through OpenNotifyTask. new Handler() binds to the
        // calling thread's Looper, so this must run on a thread that has one.
        new Handler().postDelayed(new OpenNotifyTask(this), 500L);
    }

    @Override
    public void onStartConnect() {

    }

    @Override
    public void onConnectFail(BleDevice bleDevice, BleException exception) {
        AppLogger.publishToBus("连接蓝牙-->失败");
        // Re-enabling scanning and device collection lets the next scan() search again and post
        // each result.
        BleController.scanEnabled = true;
        BleController.collectingDevices = true;
        BleController.setDevice(null);
        EventBusHelper.postEvent(new EventMessage(3));
    }


    @Override
    public void onDisConnected(boolean isActiveDisConnect, BleDevice bleDevice, BluetoothGatt gatt, int status) {
        BleController.setDevice(null);
        BleController.scanEnabled = true;
        EventBusHelper.postEvent(new EventMessage(4));
        EventBusHelper.postEvent(new EventMessage(5));
        // With notifyOpened cleared, the BluetoothKit request methods refuse to write until
        // notifications reopen.
        BleController.writeSucceeded = false;
        BleController.notifyOpened = false;
    }
}
