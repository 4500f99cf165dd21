/*
 * Handles the answer to the BLE permission request for the index screen. When permission is
 * granted, it turns on device collection and starts a scan, so found devices are posted as they
 * appear; a refusal does nothing.
 */
package app.ui.index.callback;

import app.battery.ble.ActivityHelper;
import app.battery.ble.BleController;

import com.priletro.battery.ui.French.view.IndexAct;

import java.util.List;

public class IndexActPermissionListener implements ActivityHelper.BlePermissionCallback {

    public final IndexAct activity;

    public IndexActPermissionListener(IndexAct activity) {
        this.activity = activity;
    }

    @Override
    public void onRefused(List<String> refused) {

    }

    @Override
    public void onGranted() {

        BleController.collectingDevices = true;
        BleController.scan();
    }
}
