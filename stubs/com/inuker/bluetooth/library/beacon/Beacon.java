/* Stand-in for inuker BluetoothKit (com.inuker.bluetooth.library), which no registry serves:
   a scan record parsed into its advertising structures (length, type, data). */
package com.inuker.bluetooth.library.beacon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Beacon {
    private final List<byte[]> items = new ArrayList<>();

    public Beacon(byte[] scanRecord) {
        for (int i = 0; scanRecord != null && i < scanRecord.length && scanRecord[i] > 0; ) {
            int end = Math.min(scanRecord.length, i + 1 + scanRecord[i]);
            items.add(Arrays.copyOfRange(scanRecord, i + 1, end));
            i = end;
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Beacon");
        for (byte[] item : items) {
            sb.append(" [");
            for (byte b : item) sb.append(String.format("%02x", b & 0xFF));
            sb.append(']');
        }
        return sb.toString();
    }
}
