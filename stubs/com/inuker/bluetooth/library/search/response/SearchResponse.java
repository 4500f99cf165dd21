/* Stand-in for inuker BluetoothKit (com.inuker.bluetooth.library), which no registry serves:
   the callbacks of a search. */
package com.inuker.bluetooth.library.search.response;

import com.inuker.bluetooth.library.search.SearchResult;

public interface SearchResponse {
    void onSearchStarted();

    void onDeviceFounded(SearchResult device);

    void onSearchStopped();

    void onSearchCanceled();
}
