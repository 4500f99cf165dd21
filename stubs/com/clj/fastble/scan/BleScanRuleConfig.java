/* Stand-in for FastBle (com.clj.fastble), which no registry serves:
   what a scan looks for (advertised service UUIDs), how long it lasts, and whether connects wait
   for an absent device instead of timing out. */
package com.clj.fastble.scan;

import java.util.UUID;

public class BleScanRuleConfig {
    private final UUID[] serviceUuids;
    private final boolean autoConnect;
    private final long scanTimeOut;

    private BleScanRuleConfig(UUID[] serviceUuids, boolean autoConnect, long scanTimeOut) {
        this.serviceUuids = serviceUuids;
        this.autoConnect = autoConnect;
        this.scanTimeOut = scanTimeOut;
    }

    public UUID[] getServiceUuids() {
        return serviceUuids;
    }

    public boolean isAutoConnect() {
        return autoConnect;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private UUID[] serviceUuids;
        private boolean autoConnect;
        private long scanTimeOut = 10000L;

        public Builder setServiceUuids(UUID[] uuids) {
            this.serviceUuids = uuids;
            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            this.scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return new BleScanRuleConfig(serviceUuids, autoConnect, scanTimeOut);
        }
    }
}
