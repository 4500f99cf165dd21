/*
 * Records the outcome of a characteristic write. Success sets BleController.writeSucceeded, which
 * controls the periodic basic-info request; a failure only logs and leaves the flag unchanged.
 */
package app.battery.ble;

/**
 * 描述: 蓝牙写入监听
 */
public final class BleWriteListener implements com.inuker.bluetooth.library.connect.response.BleWriteResponse {

    @Override
    public void onResponse(int code) {
        if (code == 0) {
            AppLogger.logInfo("BluetoothKit-->写入数据-->" + BluetoothKit.getWriteService() + "***" + BluetoothKit.getWriteChar());
            AppLogger.logAndPublish("BluetoothKit-->写入数据成功-->");
            BleController.writeSucceeded = true;
        } else {
            AppLogger.logInfo("BluetoothKit-->写入数据失败-->");
            AppLogger.logAndPublish("BluetoothKit-->写入数据失败-->");
        }
    }
}
