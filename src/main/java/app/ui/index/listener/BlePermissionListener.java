/*
 * Reacts to the result of the Bluetooth permission request: a refusal is ignored, while a grant
 * marks BleController as collecting devices and starts a scan.
 */
package app.ui.index.listener;

import app.battery.ble.ActivityHelper;
import app.battery.ble.BleController;

import com.priletro.battery.ui.Belgium.view.BelgiumIndexAct;

import java.util.List;

/**
 * 蓝牙权限结果处理
 */
public class BlePermissionListener implements ActivityHelper.BlePermissionCallback {

    public final BelgiumIndexAct activity;

    public BlePermissionListener(BelgiumIndexAct activity) {
        this.activity = activity;
    }

    @Override
    public void onRefused(List<String> refused) {
        // 不处理
    }

    @Override
    public void onGranted() {
        // 标记收集状态并开始扫描
        BleController.collectingDevices = true;
        // The flag is set first, so it is already true when scanning begins.
        BleController.scan();
    }
}
