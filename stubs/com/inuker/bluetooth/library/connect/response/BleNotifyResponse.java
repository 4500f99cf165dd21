/* Stand-in for inuker BluetoothKit (com.inuker.bluetooth.library), which no registry serves:
   the answer to opening notifications (code 0 opened, -1 failed) and each notification after it. */
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {
    void onResponse(int code);

    void onNotify(UUID service, UUID character, byte[] value);
}
