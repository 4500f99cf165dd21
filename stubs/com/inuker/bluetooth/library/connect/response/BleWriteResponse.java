/* Stand-in for inuker BluetoothKit (com.inuker.bluetooth.library), which no registry serves:
   the answer to a write (code 0 written, -1 failed). */
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
