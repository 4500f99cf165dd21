package app.ui.listener;

import app.battery.ble.BleController;

import com.andview.refreshview.XRefreshView;
import com.priletro.battery.ui.Belgium.fragment.MyBaseInfoFm;

/**
 * Pull refresh of the Belgium MyBaseInfoFm: asks for basic info; refreshRunnable ends the refresh
 * if no answer has come within the timeout.
 */
public class MyBaseInfoRefreshListener extends XRefreshView.SimpleXRefreshListener {

    public final MyBaseInfoFm fragment;

    public MyBaseInfoRefreshListener(MyBaseInfoFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        super.onRefresh(isPullDown);
        // Each pull sends a new request and posts another timeout. With 5000 ms, the basic info
        // has five seconds to arrive.
        BleController.requestBasicInfo();
        // The answer (event 7) runs refreshInfo, which removes the runnable.
        fragment.handler.postDelayed(fragment.refreshRunnable, 5000);
    }
}
