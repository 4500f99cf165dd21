package app.battery.ble;

/**
 * 描述: 监听打开蓝牙
 */
public final class BluetoothOpenListener extends b.k.a.a.b.a.b_2 {
    @Override
    public void a(boolean open) {
        // Scanning and state listening start only once Bluetooth is reported on.
        if (open) {
            BluetoothKit.scan();
            BluetoothKit.getClient().a(BluetoothKit.getStateListener());
        }

    }
}
