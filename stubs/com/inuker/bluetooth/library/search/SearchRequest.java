/* Stand-in for inuker BluetoothKit (com.inuker.bluetooth.library), which no registry serves:
   what a search looks for and for how long. */
package com.inuker.bluetooth.library.search;

public class SearchRequest {
    /** How long the BLE search lasts, in ms. */
    public final int duration;

    private SearchRequest(int duration) {
        this.duration = duration;
    }

    public static class Builder {
        private int duration;

        public Builder searchBluetoothLeDevice(int duration) {
            this.duration = duration;
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(duration);
        }
    }
}
