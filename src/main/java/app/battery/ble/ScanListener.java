/*
 * fastble scan callback that drives discovery on the BleManager path. A found device may be posted
 * for display, connected because its name matches the picked autoConnectName, or reconnected
 * because its MAC equals the saved one. When a scan ends, it either stops posting devices one by
 * one or, if nothing was found, starts another scan. It then posts the named devices as one list.
 */
package app.battery.ble;

import android.text.TextUtils;

import app.event.EventMessage;
import app.event.ListEventMessage;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.priletro.battery.bean.BatteryBean;

import java.util.ArrayList;
import java.util.List;

public final class ScanListener extends BleScanCallback {

    @Override
    public void onScanStarted(boolean result) {
        AppLogger.logInfo("fastBLE-->开始扫描");
    }

    @Override
    public void onScanning(BleDevice bleDevice) {
        AppLogger.logInfo("fastBLE-->扫描到一个设备-->" + bleDevice.getName());
        AppLogger.publishToBus("扫描到一个设备-->" + bleDevice.getName());
        // Unnamed devices are never posted, neither here nor in the final list.
        if (BleController.collectingDevices && !TextUtils.isEmpty(bleDevice.getName())) {
            BatteryBean bleResult
                    = new BatteryBean(bleDevice.getName(), bleDevice.getMac(), bleDevice.getRssi(), bleDevice);
            EventBusHelper.postEvent(new EventMessage(0, bleResult));
        }
        // Compares the picked name with the device name, then clears it so only one auto-connect
        // happens.
        if (!TextUtils.isEmpty(BleController.autoConnectName) && BleController.autoConnectName.equals(bleDevice.getName())) {
            BleController.connect(bleDevice.getMac());
            BleController.autoConnectName = null;
        }
        AppLogger.logInfo("lastMac-->" + BleController.getSavedMac());
        // This reconnect is possible only before the first successful connect, because
        // ConnectCallback then clears reconnectPending.
        if (!TextUtils.isEmpty(BleController.getSavedMac()) && BleController.reconnectPending
                && BleController.getSavedMac().equals(bleDevice.getMac())) {
            BleController.connect(BleController.getSavedMac());
        }
    }

    @Override
    public void onScanFinished(List<BleDevice> bleDeviceList) {
        // An empty result restarts scanning at once, so with nothing in range, scans repeat back
        // to back as long as scanEnabled allows.
        if (bleDeviceList.size() > 0) {
            BleController.collectingDevices = false;
        } else {
            BleController.scan();
        }
        AppLogger.logInfo("fastBLE-->扫描结束-->" + bleDeviceList);
        AppLogger.publishToBus("扫描结束-->" + bleDeviceList.size());
        List<BatteryBean> bluetoothDeviceAndRSSIList = new ArrayList<>();
        for (BleDevice item : bleDeviceList) {
            if (TextUtils.isEmpty(item.getName())) continue;
            bluetoothDeviceAndRSSIList.add(new BatteryBean(item.getName(), item.getMac(), item.getRssi(), item));
        }
        // The list is posted even when it is empty, as a ListEventMessage with code 1.
        EventBusHelper.postEvent(new ListEventMessage(1, bluetoothDeviceAndRSSIList));
    }

}
