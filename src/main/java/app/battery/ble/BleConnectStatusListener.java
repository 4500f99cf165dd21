package app.battery.ble;

import app.event.EventMessage;

/**
 * 描述: 链接状态监听
 */
public final class BleConnectStatusListener extends com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener {

    @Override
    public void onConnectStatusChanged(String mac, int status) {
        AppLogger.logInfo("BluetoothKit-->onConnectStatusChanged-->status-->" + status);
        // Status 16 is ignored; only 32 runs the cleanup.
        if (status == 16) {

        } else if (status == 32 && mac.equals(BluetoothKit.getConnectedMac())) {
            // A drop of a battery left for another one (a QR pick) arrives after the new connect
            // began, and must not clear the new connection.
            // The connect listener is handed to the client with the previous MAC before the
            // connected MAC is cleared.
            BluetoothKit.getClient().unregisterConnectStatusListener(BluetoothKit.getConnectedMac(), BluetoothKit.getConnectListener());
            BluetoothKit.setConnectedDevice(null);
            BluetoothKit.setConnectedMac("");
            BleController.scanEnabled = true;
            EventBusHelper.postEvent(new EventMessage(4));
            EventBusHelper.postEvent(new EventMessage(5));
            BleController.writeSucceeded = false;
            BleController.notifyOpened = false;
        }
    }
}
