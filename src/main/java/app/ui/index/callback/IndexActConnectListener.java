package app.ui.index.callback;

import app.battery.ble.ActivityHelper;
import app.battery.ble.BleController;

import com.priletro.battery.ui.French.view.IndexAct;

import java.util.List;

public class IndexActConnectListener implements ActivityHelper.ConnectCallback {

    public final IndexAct activity;

    public IndexActConnectListener(IndexAct activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(List<String> pendingPermissions) {

    }

    @Override
    public void onConnected() {

        // Flag the scan so BleSearchListener posts each new device while the list is being
        // gathered.
        BleController.collectingDevices = true;
        BleController.scan();
    }
}
