/* Stand-in for inuker BluetoothKit (com.inuker.bluetooth.library), which no registry serves:
   the GATT profile handed over on connect; the simulated battery's services are not modelled, so
   it carries nothing. */
package com.inuker.bluetooth.library.model;

public class BleGattProfile {
}
