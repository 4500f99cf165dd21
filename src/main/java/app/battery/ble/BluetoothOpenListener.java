/*
 * Reacts once to the adapter turning on: it starts a scan and unregisters itself. Turn-off events
 * are ignored.
 */
package app.battery.ble;

/**
 * 描述: 监听打开蓝牙
 */
public final class BluetoothOpenListener extends com.inuker.bluetooth.library.connect.listener.BluetoothStateListener {
    @Override
    public void onBluetoothStateChanged(boolean open) {
        if (open) {
            BluetoothKit.scan();
            BluetoothKit.getClient().unregisterBluetoothStateListener(BluetoothKit.getStateListener());
        }

    }
}
