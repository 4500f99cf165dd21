/* Stand-in for inuker BluetoothKit (com.inuker.bluetooth.library), which no registry serves:
   the answer to a connect request (code 0 connected, -1 failed). */
package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

public interface BleConnectResponse {
    void onResponse(int code, BleGattProfile profile);
}
