/* Stand-in for inuker BluetoothKit's BluetoothClient (com.inuker.bluetooth.library), which no registry
   serves: connects, writes, notifies and searches over the simulated BLE hardware (blesim.BleSimulator).
   Codes: 0 success, -1 failure; link status 16 connected, 32 disconnected; getConnectStatus 2 connected. */
package com.inuker.bluetooth.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import blesim.BleSimulator;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BluetoothClient {
    /** The library's default connect timeout: a battery out of range fails after it. */
    private static final long CONNECT_TIMEOUT = 30000L;
    private final Map<String, Set<BleConnectStatusListener>> statusListeners = new HashMap<>();

    private final Context context;

    public BluetoothClient(Context context) {
        this.context = context;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private void fireStatus(String mac, int status) {
        Set<BleConnectStatusListener> set = statusListeners.get(mac);
        if (set == null) return;
        for (BleConnectStatusListener listener : new ArrayList<>(set)) listener.onConnectStatusChanged(mac, status);
    }

    public void connect(final String mac, final BleConnectResponse response) {
        BleSimulator.connect(mac, CONNECT_TIMEOUT, new BleSimulator.Link() {
            public void connected(BleSimulator.Battery battery) {
                fireStatus(mac, 16);
                response.onResponse(0, new BleGattProfile());
            }

            public void failed() {
                response.onResponse(-1, null);
            }

            public void dropped(boolean byApp) {
                fireStatus(mac, 32);
            }
        });
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        if (!statusListeners.containsKey(mac)) statusListeners.put(mac, new LinkedHashSet<BleConnectStatusListener>());
        statusListeners.get(mac).add(listener);
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        Set<BleConnectStatusListener> set = statusListeners.get(mac);
        if (set != null) set.remove(listener);
    }

    public int getConnectStatus(String mac) {
        return BleSimulator.isConnected(mac) ? 2 : 0;
    }

    public void disconnect(String mac) {
        BleSimulator.disconnect(mac);
    }

    public void write(String mac, UUID service, UUID character, byte[] value, final BleWriteResponse response) {
        final boolean ok = BleSimulator.isConnected(mac);
        post(new Runnable() {
            public void run() {
                response.onResponse(ok ? 0 : -1);
            }
        });
        if (ok) BleSimulator.write(mac, value);
    }

    public void notify(String mac, final UUID service, final UUID character, final BleNotifyResponse response) {
        final boolean ok = BleSimulator.notify(mac, new BleSimulator.Notify() {
            public void onNotify(byte[] value) {
                response.onNotify(service, character, value);
            }
        });
        post(new Runnable() {
            public void run() {
                response.onResponse(ok ? 0 : -1);
            }
        });
    }

    public boolean isBluetoothOpened() {
        return BleSimulator.isAdapterOn();
    }

    public void openBluetooth() {
        BleSimulator.setAdapterOn(true);
    }

    public void registerBluetoothStateListener(final BluetoothStateListener listener) {
        BleSimulator.watchAdapter(listener, new BleSimulator.AdapterWatcher() {
            public void changed(boolean on) {
                listener.onBluetoothStateChanged(on);
            }
        });
    }

    public void unregisterBluetoothStateListener(BluetoothStateListener listener) {
        BleSimulator.unwatchAdapter(listener);
    }

    public void search(SearchRequest request, final SearchResponse response) {
        post(new Runnable() {
            public void run() {
                response.onSearchStarted();
            }
        });
        BleSimulator.scan(context, request.duration, new BleSimulator.Scan() {
            public void found(BleSimulator.Battery battery) {
                response.onDeviceFounded(new SearchResult(battery.name, battery.mac, battery.rssi, battery.scanRecord));
            }

            public void ended(boolean cancelled) {
                if (cancelled) {
                    response.onSearchCanceled();
                } else {
                    response.onSearchStopped();
                }
            }
        });
    }
}
