/* Stands in for the BLE hardware (the phone's adapter and the batteries in range), which a host run
   does not have: one in-process registry of simulated batteries that the BluetoothKit and FastBle
   stand-ins both talk to. A run or test adds batteries and their reply frames; every callback is
   posted on the main looper. No frame is built in. */
package blesim;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BleSimulator {

    /** A simulated battery: what it advertises and the frame it answers to each command. */
    public static final class Battery {
        public final String name;
        public final String mac;
        public final int rssi;
        public final byte[] scanRecord;
        private final Map<String, String> replies = new HashMap<>();
        private Link link;
        private Notify notify;

        private Battery(String name, String mac, int rssi, byte[] scanRecord) {
            this.name = name;
            this.mac = mac;
            this.rssi = rssi;
            this.scanRecord = scanRecord;
        }

        /** A write of commandHex is answered with frameHex, in 20-byte notifications. */
        public Battery reply(String commandHex, String frameHex) {
            replies.put(commandHex.toUpperCase(Locale.ROOT), frameHex);
            return this;
        }
    }

    /** The library's end of a connection. */
    public interface Link {
        void connected(Battery battery);

        void failed();

        void dropped(boolean byApp);
    }

    public interface Notify {
        void onNotify(byte[] value);
    }

    public interface Scan {
        void found(Battery battery);

        void ended(boolean cancelled);
    }

    public interface AdapterWatcher {
        void changed(boolean on);
    }

    private static final Map<String, Battery> batteries = new LinkedHashMap<>();
    private static final List<Scan> scans = new ArrayList<>();
    private static final Map<Object, AdapterWatcher> watchers = new LinkedHashMap<>();
    private static boolean adapterOn = true;
    private static int failConnects;

    private BleSimulator() {
    }

    private static void post(Runnable r, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }

    // ---- the run's or test's side ----

    public static Battery add(String name, String mac, int rssi, byte[] scanRecord) {
        Battery battery = new Battery(name, mac, rssi, scanRecord);
        batteries.put(mac, battery);
        return battery;
    }

    /** The battery drops the link from its side. */
    public static void drop(String mac) {
        Battery battery = batteries.get(mac);
        if (battery != null && battery.link != null) unlink(battery, false);
    }

    /** The next count connect attempts are refused. */
    public static void failNextConnects(int count) {
        failConnects = count;
    }

    /** Switching off drops every link and cancels running scans. */
    public static void setAdapterOn(final boolean on) {
        if (on == adapterOn) return;
        adapterOn = on;
        if (!on) {
            for (Battery battery : batteries.values()) {
                if (battery.link != null) unlink(battery, false);
            }
            for (final Scan scan : scans) {
                post(new Runnable() {
                    public void run() {
                        scan.ended(true);
                    }
                }, 0);
            }
            scans.clear();
        }
        post(new Runnable() {
            public void run() {
                for (AdapterWatcher watcher : new ArrayList<>(watchers.values())) watcher.changed(on);
            }
        }, 0);
    }

    public static void reset() {
        batteries.clear();
        scans.clear();
        watchers.clear();
        adapterOn = true;
        failConnects = 0;
    }

    // ---- the libraries' side ----

    public static boolean isAdapterOn() {
        return adapterOn;
    }

    public static void watchAdapter(Object key, AdapterWatcher watcher) {
        watchers.put(key, watcher);
    }

    public static void unwatchAdapter(Object key) {
        watchers.remove(key);
    }

    /**
     * Reports every battery in range, then ends after durationMs. As on Android, an app that holds
     * no location permission is told of no battery.
     */
    public static void scan(Context context, long durationMs, final Scan scan) {
        if (!adapterOn) {
            post(new Runnable() {
                public void run() {
                    scan.ended(true);
                }
            }, 0);
            return;
        }
        scans.add(scan);
        boolean located = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        for (final Battery battery : located ? batteries.values() : new ArrayList<Battery>()) {
            post(new Runnable() {
                public void run() {
                    if (scans.contains(scan)) scan.found(battery);
                }
            }, 0);
        }
        post(new Runnable() {
            public void run() {
                if (scans.remove(scan)) scan.ended(false);
            }
        }, durationMs);
    }

    /** A battery out of range answers nothing: the attempt fails after timeoutMs (never when 0). */
    public static void connect(final String mac, long timeoutMs, final Link link) {
        final Battery battery = batteries.get(mac);
        if (battery == null) {
            if (timeoutMs > 0) post(new Runnable() {
                public void run() {
                    link.failed();
                }
            }, timeoutMs);
            return;
        }
        final boolean refused = !adapterOn || failConnects > 0;
        if (failConnects > 0) failConnects--;
        post(new Runnable() {
            public void run() {
                if (refused || batteries.get(mac) != battery || !adapterOn) {
                    link.failed();
                } else {
                    battery.link = link;
                    battery.notify = null;
                    link.connected(battery);
                }
            }
        }, 0);
    }

    public static boolean isConnected(String mac) {
        Battery battery = batteries.get(mac);
        return battery != null && battery.link != null;
    }

    public static void disconnect(String mac) {
        Battery battery = batteries.get(mac);
        if (battery != null && battery.link != null) unlink(battery, true);
    }

    private static void unlink(Battery battery, final boolean byApp) {
        final Link link = battery.link;
        battery.link = null;
        battery.notify = null;
        post(new Runnable() {
            public void run() {
                link.dropped(byApp);
            }
        }, 0);
    }

    /** Opens the notify path; false when not connected. */
    public static boolean notify(String mac, Notify notify) {
        Battery battery = batteries.get(mac);
        if (battery == null || battery.link == null) return false;
        battery.notify = notify;
        return true;
    }

    /** Writes a command; false when not connected. A known command is answered on the notify path. */
    public static boolean write(String mac, byte[] command) {
        final Battery battery = batteries.get(mac);
        if (battery == null || battery.link == null) return false;
        StringBuilder hex = new StringBuilder();
        for (byte b : command) hex.append(String.format("%02X", b & 0xFF));
        String frame = battery.replies.get(hex.toString());
        final Notify notify = battery.notify;
        if (frame == null || notify == null) return true;
        byte[] bytes = new byte[frame.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(frame.substring(2 * i, 2 * i + 2), 16);
        }
        for (int i = 0; i < bytes.length; i += 20) {
            final byte[] part = Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + 20));
            post(new Runnable() {
                public void run() {
                    if (battery.notify == notify) notify.onNotify(part);
                }
            }, 0);
        }
        return true;
    }
}
