/*
 * Static facade for the battery's Bluetooth Low Energy link. When AppConfig.useBluetoothKit is
 * set, most calls go to BluetoothKit; otherwise it drives the fastble BleManager itself. On the
 * BleManager path the flow is init, then scan (ScanListener), connect (ConnectCallback), a delayed
 * openNotify (OpenNotifyTask, NotifyCallback), then the request commands whose replies
 * NotifyCallback parses. The public static fields are state shared with those callbacks, which set
 * and clear them as links rise and fall. writeBytes, openNotify and enableNotify use BleManager
 * whatever the switch says.
 */
package app.battery.ble;

import android.app.Application;

import app.event.EventMessage;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.utils.HexUtil;
import com.priletro.battery.bean.BatteryDetailBean;
import com.priletro.battery.bean.BatteryVoltageBean;

import java.util.UUID;

public class BleController {
    /**
     * ConnectCallback sets this on success and nulls it on failure or disconnect. writeBytes,
     * enableNotify and NotifyCallback's basic-info branch act on it.
     */
    public static BleDevice connectedDevice;
    /**
     * Last parsed replies. NotifyCallback replaces them each time a voltage or basic-info reply
     * completes.
     */
    public static BatteryVoltageBean voltageInfo;
    public static BatteryDetailBean detailInfo;
    /**
     * Collect the hex text of replies split over two notify packets. NotifyCallback empties them
     * once it has parsed them.
     */
    public static StringBuffer basicBuffer = new StringBuffer();
    public static StringBuffer voltageBuffer = new StringBuffer();
    /**
     * The battery name a QR scan picked; the scan that finds it connects it. The saved MAC that
     * getSavedMac() returns is lastMac.
     */
    public static String autoConnectName;
    /**
     * init loads this from the "mac" preference, on the BleManager path only. ScanListener
     * reconnects to it, and ConnectCallback compares new connections against it.
     */
    public static String lastMac;
    /**
     * Gates scan(). connect clears it, and it is set again when a connect fails or the link drops.
     */
    public static boolean scanEnabled = true;
    /**
     * While true, ScanListener posts each named device as it is found. A scan that ends with any
     * device clears it, and a failed connect sets it again.
     */
    public static boolean collectingDevices = true;
    /**
     * Lets ScanListener reconnect to the saved MAC. ConnectCallback clears it on the first
     * successful connect.
     */
    public static boolean reconnectPending = true;
    /**
     * Set when notifications open; cleared on notify failure or disconnect. The BluetoothKit
     * request methods refuse to write while it is false.
     */
    public static boolean notifyOpened = false;
    /**
     * Set by a successful write and by enableNotify; cleared on disconnect.
     */
    public static boolean writeSucceeded = false;
    public static boolean indexInitialized = false;
    public static boolean indexActive = false;
    /**
     * Notify and write share one service but use different characteristics, ff01 versus ff02.
     */
    public static String notifyService = "0000ff00-0000-1000-8000-00805f9b34fb";
    public static String notifyChar = "0000ff01-0000-1000-8000-00805f9b34fb";
    public static String writeService = "0000ff00-0000-1000-8000-00805f9b34fb";
    public static String writeChar = "0000ff02-0000-1000-8000-00805f9b34fb";

    public static BleDevice setDevice(BleDevice device) {
        connectedDevice = device;
        return device;
    }

    public static String getSavedMac() {
        return lastMac;
    }

    /**
     * With BluetoothKit selected, only that backend is set up. The settings, scan rule and lastMac
     * load below are skipped.
     */
    public static void init(Application app) {
        if (AppConfig.useBluetoothKit) {
            BluetoothKit.init(app);
            return;
        }
        BleManager.getInstance().init(app);
        BleManager.getInstance().enableLog(true);
        // One reconnect attempt after 5000 ms, writes split into 20-byte chunks, a 10 s connect
        // timeout and a 5 s timeout per operation.
        BleManager.getInstance().setReConnectCount(1, 5000L);
        BleManager.getInstance().setSplitWriteNum(20);
        BleManager.getInstance().setConnectOverTime(10000L);
        BleManager.getInstance().setOperateTimeout(5000);

        // Scans report only devices that advertise the notify service UUID, run for at most 10 s
        // and never auto-connect.
        UUID[] uuids = new UUID[]{UUID.fromString(notifyService)};
        BleScanRuleConfig.Builder scanRuleBuilder = new BleScanRuleConfig.Builder();
        scanRuleBuilder.setServiceUuids(uuids);
        scanRuleBuilder.setAutoConnect(false);
        scanRuleBuilder.setScanTimeOut(10000L);
        BleScanRuleConfig scanRule = scanRuleBuilder.build();
        BleManager.getInstance().initScanRule(scanRule);
        scanEnabled = true;
        lastMac = (String) SharedPrefsHelper.get("mac", "");
    }

    public static void connect(String mac) {
        if (AppConfig.useBluetoothKit) {
            BluetoothKit.connect(mac);
            return;
        }
        AppLogger.logInfo("connect-->" + mac);
        AppLogger.publishToBus("连接蓝牙-->" + mac);
        // This blocks scan() from starting new searches until ConnectCallback reports a failure or
        // disconnect.
        scanEnabled = false;
        BleManager.getInstance().connect(mac, new ConnectCallback(mac));
    }

    public static void openNotify(String serviceUUID, String notifyCharaUUID) {
        enableNotify(serviceUUID, notifyCharaUUID);
    }

    /**
     * This always writes through BleManager to connectedDevice. WriteCallback then logs the result
     * and flags success.
     */
    public static void writeBytes(byte[] bytes) {
        BleManager.getInstance().write(connectedDevice, writeService, writeChar, bytes, new WriteCallback());
    }

    public static BleDevice getDevice() {
        return connectedDevice;
    }

    public static void disconnect(BleDevice device) {
        if (AppConfig.useBluetoothKit) {
            // The "mac" preference is removed before the backend disconnects, so the next init
            // loads an empty saved MAC. lastMac in memory is left as it is.
            SharedPrefsHelper.getInstance().remove("mac").commit();
            BluetoothKit.disconnect();
            return;
        }
        BleManager.getInstance().disconnect(device);
        EventBusHelper.postEvent(new EventMessage(5));
        AppLogger.publishToBus("主动断开连接");
        SharedPrefsHelper.getInstance().remove("mac").commit();
    }

    /**
     * On success, NotifyCallback sets notifyOpened and then requests basic info, so this call
     * starts the data exchange.
     */
    public static void enableNotify(String serviceUUID, String notifyCharaUUID) {
        writeSucceeded = true;
        AppLogger.publishToBus("开始打开广播");
        BleManager.getInstance().notify(connectedDevice, serviceUUID, notifyCharaUUID, true, new NotifyCallback(serviceUUID, notifyCharaUUID));
    }

    public static boolean isConnected(String mac) {
        if (AppConfig.useBluetoothKit) {
            return BluetoothKit.isConnected(mac);
        }
        BleManager bleManager = BleManager.getInstance();
        return bleManager.isConnected(mac);
    }

    public static String getNotifyService() {
        return notifyService;
    }

    public static String getNotifyChar() {
        return notifyChar;
    }

    public static StringBuffer getVoltageBuffer() {
        return voltageBuffer;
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

    public static void disconnectAll() {
        if (AppConfig.useBluetoothKit) {
            BluetoothKit.disconnect();
            return;
        }
        // On the BleManager path, every device is dropped and event code 5 is posted, the same
        // code disconnect posts.
        BleManager.getInstance().disconnectAllDevice();
        EventBusHelper.postEvent(new EventMessage(5));
    }

    public static void scan() {
        if (AppConfig.useBluetoothKit) {
            BluetoothKit.scan();
            return;
        }

        // With Bluetooth off, this only asks to enable it and returns. A later scan() call is
        // needed to search.
        if (!BleManager.getInstance().isBlueEnable()) {
            BleManager.getInstance().enableBluetooth();
            return;
        }
        AppLogger.logInfo("fastBLE-->" + scanEnabled);
        // A connect in progress keeps scanEnabled false, so this returns without scanning.
        if (!scanEnabled) return;
        AppLogger.publishToBus("开始扫描 蓝牙设备-->");
        BleManager.getInstance().scan(new ScanListener());
    }

    public static void requestBasicInfo() {
        if (AppConfig.useBluetoothKit) {
            BluetoothKit.requestBasicInfo();
            return;
        }
        // On this path the command is written even when notifyOpened is false; the flag is only
        // logged.
        AppLogger.logInfo("write-->" + notifyOpened + "   " + connectedDevice);
        AppLogger.publishToBus("准备写入电池基本信息-->" + notifyOpened + "   " + connectedDevice);
        // NotifyCallback files replies by prefix, treating dd0300 as basic info and dd0400 as
        // voltage.
        writeBytes(HexUtil.hexStringToBytes("DDA50300FFFD77"));
    }

    public static void requestVoltage() {
        if (AppConfig.useBluetoothKit) {
            BluetoothKit.requestVoltage();
            return;
        }
        AppLogger.logInfo("write-->" + notifyOpened + "   " + connectedDevice);
        AppLogger.publishToBus("准备写入电压基本信息-->" + notifyOpened + "   " + connectedDevice);
        writeBytes(HexUtil.hexStringToBytes("DDA50400FFFC77"));
    }

}
