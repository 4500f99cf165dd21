package app.battery.common.util;

import app.battery.ble.AppLogger;

/**
 * Turns on the BLE layer's logging (AppLogger, which every BLE class writes through), so that
 * what BleController.init and the stack report from the start is logged.
 */
public class BleLogSetup {

    public static void setup() {
        // Set before the first log call so this message and everything after it is written.
        AppLogger.enabled = true;
        AppLogger.logInfo("BLE logging on");
    }
}
