/* Stand-in for inuker BluetoothKit (com.inuker.bluetooth.library), which no registry serves:
   told of a device's link changes (16 connected, 32 disconnected). */
package com.inuker.bluetooth.library.connect.listener;

public abstract class BleConnectStatusListener {
    public abstract void onConnectStatusChanged(String mac, int status);
}
