/* Stand-in for inuker BluetoothKit (com.inuker.bluetooth.library), which no registry serves:
   told when the adapter is switched on or off. */
package com.inuker.bluetooth.library.connect.listener;

public abstract class BluetoothStateListener {
    public abstract void onBluetoothStateChanged(boolean openOrClosed);
}
