/*
 * Collects the named devices found during a BLE scan into BluetoothKit's battery list and starts
 * connections from that list. Each scan starts with an empty list. Each new MAC is added once, and
 * on its first sighting it may be announced, auto-connected by name, or reconnected by saved MAC.
 * When a scan ends it either stops collection or, if nothing was found, starts another scan; the
 * list is posted in both cases.
 */
package app.battery.ble;

import android.text.TextUtils;

import app.event.EventMessage;
import app.event.ListEventMessage;

import com.inuker.bluetooth.library.beacon.Beacon;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.priletro.battery.bean.BatteryBean;

import java.util.List;

/**
 * 描述: 搜索蓝牙监听
 */
public final class BleSearchListener implements SearchResponse {

    @Override
    public void onSearchStarted() {

        AppLogger.logInfo("BluetoothKit-->开始扫描");
        // Because the list is cleared here, duplicates are filtered only within one scan.
        BluetoothKit.getBatteryList().clear();
    }

    @Override
    public void onDeviceFounded(SearchResult result) {
        new Beacon(result.scanRecord);

        // Devices with no name, or whose name is the literal text NULL, are dropped before any
        // other check.
        if (!TextUtils.isEmpty(result.getName()) && !"NULL".equals(result.getName())) {
            BatteryBean bean = new BatteryBean(result.getName(), result.getAddress(), result.rssi, null);
            // A linear check by MAC; a repeat sighting returns here, so the connect checks below
            // run only on a device's first sighting in a scan.
            for (BatteryBean known : (List<BatteryBean>) BluetoothKit.getBatteryList()
                    ) {
                if (known.getMac().equals(bean.getMac())) {
                    return;
                }
            }
            BluetoothKit.getBatteryList().add(bean);
            AppLogger.logInfo("BluetoothKit-->扫描到一个设备-->" + result.getAddress() + "  **  " + result.getName() + "  **  " + result.toString());
            AppLogger.logAndPublish("BluetoothKit-->扫描到一个设备-->" + result.getAddress() + "  **  " + result.getName());

            if (BleController.collectingDevices) {
                EventBusHelper.postEvent(new EventMessage(0, bean));

            }

            AppLogger.logInfo("BluetoothKit-->autoBleName-->" + BleController.autoConnectName);
            // Connecting by name happens once: the target name is cleared after the first match.
            if (!TextUtils.isEmpty(BleController.autoConnectName) && BleController.autoConnectName.equals(result.getName())) {
                BluetoothKit.connect(result.getAddress());
                BleController.autoConnectName = null;
            }

            AppLogger.logInfo("BluetoothKit-->lastMac-->" + BluetoothKit.getSavedMac());
            // Reconnects to the stored MAC only while a reconnect is pending;
            // BleConnectResponseListener clears that flag on success.
            if (!TextUtils.isEmpty(BluetoothKit.getSavedMac()) && BleController.reconnectPending) {
                if (!TextUtils.isEmpty(BluetoothKit.getSavedMac()) && BluetoothKit.getSavedMac().equals(result.getAddress())) {
                    BluetoothKit.connect(BluetoothKit.getSavedMac());
                }
            }

        }

    }

    @Override
    public void onSearchStopped() {
        AppLogger.logInfo("BluetoothKit-->扫描结束");
        // An empty result starts a new scan right away, so scanning repeats until at least one
        // device appears.
        if (BluetoothKit.getBatteryList().size() > 0) {
            BleController.collectingDevices = false;
        } else {
            BluetoothKit.scan();
        }
        AppLogger.logInfo("BluetoothKit-->扫描结束-->" + BluetoothKit.getBatteryList().size());
        EventBusHelper.postEvent(new ListEventMessage(1, BluetoothKit.getBatteryList()));

    }

    @Override
    public void onSearchCanceled() {

    }
}
