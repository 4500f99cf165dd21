/*
 * Second BLE backend, built on the BluetoothClient library; BleController uses it when
 * AppConfig.useBluetoothKit is true. init must run first, because scan, connect, notify, write,
 * disconnect and status all go through bleClient. It keeps its own buffers, beans and MACs,
 * separate from BleController's. It still reads and writes BleController.scanEnabled and reads
 * BleController.notifyOpened, so both backends share those flags. Results come back through the
 * listener classes passed to bleClient.
 */
package app.battery.ble;

import android.app.Application;
import android.text.TextUtils;

import app.event.EventMessage;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.utils.HexUtil;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.priletro.battery.bean.BatteryBean;
import com.priletro.battery.bean.BatteryDetailBean;
import com.priletro.battery.bean.BatteryVoltageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BluetoothKit {
    /**
     * getBatteryList returns this list itself, so callers share it and can change it.
     */
    public static List<BatteryBean> batteryList = new ArrayList<>();
    /**
     * These reply buffers belong to this backend and are distinct from BleController.basicBuffer
     * and voltageBuffer.
     */
    public static StringBuffer basicBuffer = new StringBuffer();
    public static StringBuffer voltageBuffer = new StringBuffer();
    public static BluetoothClient bleClient;
    /**
     * A single listener instance, which scan registers with bleClient when it has to open
     * Bluetooth.
     */
    public static final BluetoothStateListener stateListener = new BluetoothOpenListener();
    public static BleDevice connectedDevice;
    public static BatteryVoltageBean voltageInfo;
    public static BatteryDetailBean detailInfo;
    /**
     * Read once in init from the "mac" preference.
     */
    public static String savedMac;
    /**
     * Set at the start of connect, before the link is up. Every write, notify and disconnect
     * targets this MAC.
     */
    public static String connectedMac;
    public static String deviceName;
    public static String notifyService = "0000ff00-0000-1000-8000-00805f9b34fb";
    public static String notifyChar = "0000ff01-0000-1000-8000-00805f9b34fb";
    public static String writeService = "0000ff00-0000-1000-8000-00805f9b34fb";
    public static String writeChar = "0000ff02-0000-1000-8000-00805f9b34fb";
    /**
     * One status listener shared by all connects. connect registers it for each MAC it dials.
     */
    public static final com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener connectListener = new BleConnectStatusListener();

    public static BluetoothStateListener getStateListener() {
        return stateListener;
    }

    public static BleDevice setConnectedDevice(BleDevice connectedDevice) {
        BluetoothKit.connectedDevice = connectedDevice;
        return connectedDevice;
    }

    public static String setConnectedMac(String connectedMac) {
        BluetoothKit.connectedMac = connectedMac;
        return connectedMac;
    }

    public static void init(Application app) {
        bleClient = new BluetoothClient(app);
        // Sets BleController's flag because scan() in this class reads that shared flag.
        BleController.scanEnabled = true;
        savedMac = (String) SharedPrefsHelper.get("mac", "");
    }

    public static void openNotify(String serviceUUID, String notifyCharaUUID) {
        enableNotify(serviceUUID, notifyCharaUUID);
    }

    public static void writeBytes(byte[] bytes) {
        // Both UUID strings are parsed on every call, and UUID.fromString throws
        // IllegalArgumentException on a malformed one.
        bleClient.write(connectedMac, UUID.fromString(writeService), UUID.fromString(writeChar), bytes, new BleWriteListener());
    }

    public static BluetoothClient getClient() {
        return bleClient;
    }

    public static void connect(String mac) {
        connectedMac = mac;
        AppLogger.logAndPublish("BluetoothKit-->开始连接蓝牙");
        // Scanning is switched off while connecting; the connect and disconnect callbacks in
        // BleConnectResponseListener and BleConnectStatusListener turn it back on.
        BleController.scanEnabled = false;
        // Registering before connect lets status changes from this attempt reach connectListener.
        bleClient.registerConnectStatusListener(mac, connectListener);
        bleClient.connect(mac, new BleConnectResponseListener(mac));
    }

    public static void enableNotify(String serviceUUID, String notifyCharaUUID) {
        AppLogger.logInfo("BluetoothKit-->开始打开广播");
        AppLogger.logAndPublish("BluetoothKit-->开始打开广播");

        // Uses connectedMac, so connect must have been called first. The outcome and incoming
        // packets go to BleNotifyListener.
        bleClient.notify(connectedMac, UUID.fromString(serviceUUID), UUID.fromString(notifyCharaUUID), new BleNotifyListener());
    }

    public static StringBuffer getVoltageBuffer() {
        return voltageBuffer;
    }

    public static boolean isConnected(String mac) {
        // Only a status equal to 2 counts as connected; any other value returns false.
        return bleClient.getConnectStatus(mac) == 2;
    }


    public static StringBuffer getBasicBuffer() {
        return basicBuffer;
    }


    public static String getWriteService() {
        return writeService;
    }

    public static String getWriteChar() {
        return writeChar;
    }

    /**
     * Raw List type over the live list, with no copy made.
     */
    public static List getBatteryList() {
        return batteryList;
    }

    public static String getSavedMac() {
        return savedMac;
    }

    public static String getNotifyService() {
        return notifyService;
    }

    public static String getNotifyChar() {
        return notifyChar;
    }

    public static String getConnectedMac() {
        return connectedMac;
    }

    public static com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener getConnectListener() {
        return connectListener;
    }

    public static void disconnect() {
        // Targets connectedMac and posts event code 5. The "mac" preference is removed by
        // BleController.disconnect, not here.
        bleClient.disconnect(connectedMac);
        EventBusHelper.postEvent(new EventMessage(5));
    }

    public static void scan() {
        // With Bluetooth closed, this opens it, registers stateListener and returns without
        // searching.
        if (!bleClient.isBluetoothOpened()) {
            bleClient.openBluetooth();
            bleClient.registerBluetoothStateListener(getStateListener());
            return;
        }

        AppLogger.logInfo("BluetoothKit-->BLE-->seachBLE-->" + BleController.scanEnabled);
        if (!BleController.scanEnabled) return;
        AppLogger.logAndPublish("BluetoothKit-->开始扫描 蓝牙设备-->");
        SearchRequest.Builder builder = new SearchRequest.Builder();
        // A single BLE search lasting 10000 ms, with results going to BleSearchListener.
        builder.searchBluetoothLeDevice(10000);
        SearchRequest request = builder.build();
        bleClient.search(request, new BleSearchListener());
    }

    public static void requestBasicInfo() {
        // Both logs run before the guard, so they appear even when nothing is written.
        AppLogger.logInfo("BluetoothKit-->write-->" + BleController.notifyOpened);
        AppLogger.logAndPublish("BluetoothKit-->开始写入电池数据");
        // Writes only once notifications are open and a target MAC exists; otherwise it returns
        // silently.
        if (!BleController.notifyOpened || TextUtils.isEmpty(connectedMac)) {
            return;
        }
        // This command asks for basic info; BleNotifyListener treats replies starting with "dd0300"
        // as the answer.
        writeBytes(HexUtil.hexStringToBytes("DDA50300FFFD77"));
    }

    public static void requestVoltage() {
        AppLogger.logInfo("BluetoothKit-->write-->" + BleController.notifyOpened + "   " + connectedDevice);
        AppLogger.logAndPublish("BluetoothKit-->开始写入电压数据");
        // Same guard as requestBasicInfo: no write without open notifications and a target MAC.
        if (!BleController.notifyOpened || TextUtils.isEmpty(connectedMac)) {
            return;
        }
        writeBytes(HexUtil.hexStringToBytes("DDA50400FFFC77"));
    }

}
