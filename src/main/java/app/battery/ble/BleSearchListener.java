package app.battery.ble;

import android.text.TextUtils;

import app.event.EventMessage;
import app.event.ListEventMessage;

import com.inuker.bluetooth.library.search.SearchResult;
import com.priletro.battery.bean.BatteryBean;

import java.util.List;

/**
 * 描述: 搜索蓝牙监听
 */
public final class BleSearchListener implements b.k.a.a.e.c.b_2 {

    @Override
    public void c() {

        AppLogger.logInfo("BluetoothKit-->开始扫描");
        // A new scan starts with an empty list, so devices from earlier scans are dropped.
        BluetoothKit.getBatteryList().clear();
    }

    @Override
    public void a(SearchResult result) {
        new b.k.a.a.a.a_2(result.c);

        // Devices with no name, or named "NULL", are skipped.
        if (!TextUtils.isEmpty(result.b()) && !"NULL".equals(result.b())) {
            BatteryBean bean = new BatteryBean(result.b(), result.a(), result.b, null);
            // Duplicates are matched by MAC; the first sighting wins and later ones return early.
            for (BatteryBean b : (List<BatteryBean>) BluetoothKit.getBatteryList()
                    ) {
                if (b.getMac().equals(bean.getMac())) {
                    return;
                }
            }
            BluetoothKit.getBatteryList().add(bean);
            AppLogger.logInfo("BluetoothKit-->扫描到一个设备-->" + result.a() + "  **  " + result.b() + "  **  " + result.toString());
            AppLogger.logAndPublish("BluetoothKit-->扫描到一个设备-->" + result.a() + "  **  " + result.b());

            if (BleController.collectingDevices) {
                EventBusHelper.postEvent(new EventMessage(0, bean));

            }

            AppLogger.logInfo("BluetoothKit-->autoBleName-->" + BluetoothKit.pendingMac);
            // The pending value is compared with the device name, not the address. It is cleared
            // after one connect so it fires once.
            if (!TextUtils.isEmpty(BluetoothKit.pendingMac) && BluetoothKit.pendingMac.equals(result.b())) {
                BluetoothKit.connect(result.a());
                BluetoothKit.pendingMac = null;
            }

            AppLogger.logInfo("BluetoothKit-->lastMac-->" + BluetoothKit.getSavedMac());
            // Auto-reconnect only while reconnectPending is set and the saved MAC matches this
            // device's address.
            if (!TextUtils.isEmpty(BluetoothKit.getSavedMac()) && BleController.reconnectPending) {
                if (!TextUtils.isEmpty(BluetoothKit.getSavedMac()) && BluetoothKit.getSavedMac().equals(result.a())) {
                    BluetoothKit.connect(BluetoothKit.getSavedMac());
                }
            }

        }

    }

    @Override
    public void b() {
        AppLogger.logInfo("BluetoothKit-->扫描结束");
        // An empty result restarts the scan straight away, so scanning repeats until some device
        // is found.
        if (BluetoothKit.getBatteryList().size() > 0) {
            BleController.collectingDevices = false;
        } else {
            BluetoothKit.scan();
        }
        AppLogger.logInfo("BluetoothKit-->扫描结束-->" + BluetoothKit.getBatteryList().size());
        EventBusHelper.postEvent(new ListEventMessage(1, BluetoothKit.getBatteryList()));

    }

    @Override
    public void a() {

    }
}
