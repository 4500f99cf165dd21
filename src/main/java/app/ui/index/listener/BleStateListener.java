package app.ui.index.listener;

import app.battery.ble.ActivityHelper;
import app.battery.ble.BleController;

import com.priletro.battery.ui.Belgium.view.BelgiumIndexAct;

import java.util.List;

/**
 * 蓝牙状态变化处理
 */
public class BleStateListener implements ActivityHelper.ConnectCallback {

    public final BelgiumIndexAct activity;

    public BleStateListener(BelgiumIndexAct activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(List<String> models) {
        // 不处理
    }

    @Override
    public void onConnected() {
        // 标记收集状态并开始扫描
        BleController.collectingDevices = true;
        // The collecting flag is set before scan() starts, so it is already true when the scan
        // begins.
        BleController.scan();
    }
}
