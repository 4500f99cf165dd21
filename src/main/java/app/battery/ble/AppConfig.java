/*
 * Global switches that pick BleController's Bluetooth backend and decide whether log messages also
 * reach the event bus.
 */
package app.battery.ble;

public class AppConfig {

    public static boolean useBluetoothKit = true;

    public static boolean logToBus = false;
}
