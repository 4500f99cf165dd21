/* Stand-in for FastBle's BleManager (com.clj.fastble), which no registry serves: scans, connects,
   writes and notifies over the simulated BLE hardware (blesim.BleSimulator). Callbacks arrive on the
   main looper. */
package com.clj.fastble;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import blesim.BleSimulator;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private Application context;
    private boolean log;
    private int reConnectCount;
    private long reConnectInterval;
    private int splitWriteNum = 20;
    private long connectOverTime = 10000L;
    private int operateTimeout = 5000;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private final Map<String, BleDevice> connected = new LinkedHashMap<>();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    /** A failed connect is tried again count times, interval ms apart. */
    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = count;
        reConnectInterval = interval;
        return this;
    }

    /** Writes longer than num bytes go out in chunks of num. */
    public BleManager setSplitWriteNum(int num) {
        splitWriteNum = num;
        return this;
    }

    /** A connect to a device that does not answer fails after this time. */
    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    /** A write or notify the device does not answer fails after this time. */
    public BleManager setOperateTimeout(int time) {
        operateTimeout = time;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    private void log(String msg) {
        if (log) Log.i("FastBle", msg);
    }

    private void checkInit() {
        if (context == null) throw new IllegalStateException("BleManager.init(Application) was not called");
    }

    private static void post(Runnable r, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }

    private static String macOf(BleDevice device) {
        return device == null ? null : device.getMac();
    }

    public boolean isBlueEnable() {
        // Reads the simulator's adapter flag, unlike FastBle, which asks the phone's Bluetooth
        // adapter whether it is on.
        return BleSimulator.isAdapterOn();
    }

    public void enableBluetooth() {
        // Turns the simulator's adapter flag on at once, where FastBle asks the system Bluetooth
        // adapter to enable itself.
        BleSimulator.setAdapterOn(true);
    }

    public boolean isConnected(String mac) {
        return BleSimulator.isConnected(mac);
    }

    public void connect(final String mac, final BleGattCallback callback) {
        checkInit();
        log("connect " + mac);
        post(new Runnable() {
            public void run() {
                callback.onStartConnect();
            }
        }, 0);
        connect(mac, callback, reConnectCount);
    }

    private void connect(final String mac, final BleGattCallback callback, final int retries) {
        BleSimulator.connect(mac, scanRule.isAutoConnect() ? 0 : connectOverTime, new BleSimulator.Link() {
            private BleDevice device;

            public void connected(BleSimulator.Battery battery) {
                device = new BleDevice(battery.name, battery.mac, battery.rssi);
                connected.put(mac, device);
                // The gatt argument is always null in this stub, unlike FastBle, which passes the
                // connection's BluetoothGatt.
                callback.onConnectSuccess(device, null, 0);
            }

            public void failed() {
                if (retries > 0) {
                    log("reconnect " + mac);
                    post(new Runnable() {
                        public void run() {
                            connect(mac, callback, retries - 1);
                        }
                    }, reConnectInterval);
                } else {
                    callback.onConnectFail(new BleDevice(null, mac, 0), new BleException(101, "connect failed: " + mac));
                }
            }

            public void dropped(boolean byApp) {
                if (connected.get(mac) == device) connected.remove(mac);
                // 19: the remote side ended the link.
                callback.onDisConnected(byApp, device, null, byApp ? 0 : 19);
            }
        });
    }

    public void disconnect(BleDevice device) {
        BleSimulator.disconnect(macOf(device));
    }

    public void disconnectAllDevice() {
        for (String mac : new ArrayList<>(connected.keySet())) BleSimulator.disconnect(mac);
    }

    private void timeout(final Runnable failure) {
        post(failure, operateTimeout);
    }

    /**
     * uuidService and uuidWrite are ignored: each chunk goes to the simulated device as a whole.
     * FastBle instead writes to the characteristic that these two UUIDs name.
     */
    public void write(BleDevice device, String uuidService, String uuidWrite, byte[] data, final BleWriteCallback callback) {
        String mac = macOf(device);
        if (!BleSimulator.isConnected(mac)) {
            timeout(new Runnable() {
                public void run() {
                    callback.onWriteFailure(new BleException(100, "write timeout"));
                }
            });
            return;
        }
        final int total = (data.length + splitWriteNum - 1) / splitWriteNum;
        for (int i = 0; i < total; i++) {
            final int current = i + 1;
            final byte[] chunk = Arrays.copyOfRange(data, i * splitWriteNum, Math.min(data.length, current * splitWriteNum));
            log("write " + mac + " " + current + "/" + total);
            post(new Runnable() {
                public void run() {
                    callback.onWriteSuccess(current, total, chunk);
                }
            }, 0);
            BleSimulator.write(mac, chunk);
        }
    }

    /**
     * uuidService, uuidNotify and useCharacteristicDescriptor are ignored: the simulated device
     * has one notification stream, where FastBle subscribes to the characteristic that the UUIDs
     * name.
     */
    public void notify(BleDevice device, String uuidService, String uuidNotify, boolean useCharacteristicDescriptor,
                       final BleNotifyCallback callback) {
        boolean ok = BleSimulator.notify(macOf(device), new BleSimulator.Notify() {
            public void onNotify(byte[] value) {
                callback.onCharacteristicChanged(value);
            }
        });
        if (ok) {
            post(new Runnable() {
                public void run() {
                    callback.onNotifySuccess();
                }
            }, 0);
        } else {
            timeout(new Runnable() {
                public void run() {
                    callback.onNotifyFailure(new BleException(100, "notify timeout"));
                }
            });
        }
    }

    /** Finds the devices that advertise one of the rule's service UUIDs (any device when none is set). */
    public void scan(final BleScanCallback callback) {
        checkInit();
        final boolean on = BleSimulator.isAdapterOn();
        log("scan " + on);
        post(new Runnable() {
            public void run() {
                callback.onScanStarted(on);
            }
        }, 0);
        if (!on) return;
        final List<BleDevice> found = new ArrayList<>();
        BleSimulator.scan(context, scanRule.getScanTimeOut(), new BleSimulator.Scan() {
            public void found(BleSimulator.Battery battery) {
                if (!advertises(battery.scanRecord, scanRule.getServiceUuids())) return;
                BleDevice device = new BleDevice(battery.name, battery.mac, battery.rssi);
                found.add(device);
                callback.onScanning(device);
            }

            public void ended(boolean cancelled) {
                callback.onScanFinished(found);
            }
        });
    }

    /** Whether the scan record lists one of uuids among its 16- or 128-bit service UUIDs. */
    private static boolean advertises(byte[] record, UUID[] uuids) {
        if (uuids == null || uuids.length == 0) return true;
        List<UUID> listed = new ArrayList<>();
        for (int i = 0; record != null && i + 1 < record.length && record[i] > 0; i += 1 + record[i]) {
            int type = record[i + 1], end = Math.min(record.length, i + 1 + record[i]);
            int size = type == 2 || type == 3 ? 2 : type == 6 || type == 7 ? 16 : 0;
            for (int j = i + 2; size > 0 && j + size <= end; j += size) {
                if (size == 2) {
                    listed.add(UUID.fromString(String.format("0000%02x%02x-0000-1000-8000-00805f9b34fb", record[j + 1] & 0xFF, record[j] & 0xFF)));
                } else {
                    long msb = 0, lsb = 0;
                    for (int k = 0; k < 8; k++) {
                        lsb |= (record[j + k] & 0xFFL) << (8 * k);
                        msb |= (record[j + 8 + k] & 0xFFL) << (8 * k);
                    }
                    listed.add(new UUID(msb, lsb));
                }
            }
        }
        for (UUID uuid : uuids) {
            if (listed.contains(uuid)) return true;
        }
        return false;
    }
}
