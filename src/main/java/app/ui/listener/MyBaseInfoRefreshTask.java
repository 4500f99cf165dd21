package app.ui.listener;

import com.priletro.battery.ui.Belgium.fragment.MyBaseInfoFm;

/**
 * Ends the pull refresh of the Belgium MyBaseInfoFm when no basic info answered it.
 */
public class MyBaseInfoRefreshTask implements Runnable {

    /**
     * MyBaseInfoRefreshListener posts this through the fragment's handler 5000 ms after a pull.
     */
    public final MyBaseInfoFm fragment;

    public MyBaseInfoRefreshTask(MyBaseInfoFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The view may be gone once the fragment is destroyed.
        if (fragment.mRefresh != null) {
            // Only the spinner stops. The shown info is left as it was.
            fragment.mRefresh.stopRefreshAndLoad();
        }
    }
}
