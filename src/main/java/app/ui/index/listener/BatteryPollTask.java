/*
 * Timer task that sends a basic-info query on every run and starts a new Bluetooth scan whenever
 * the activity's rescanCountdown reaches zero.
 */
package app.ui.index.listener;

import app.battery.ble.BleController;

import com.priletro.battery.ui.Belgium.view.BelgiumIndexAct;

import java.util.TimerTask;

/**
 * 电池数据轮询任务
 */
public class BatteryPollTask extends TimerTask {

    public final BelgiumIndexAct activity;

    public BatteryPollTask(BelgiumIndexAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 发送查询基本信息指令
        BleController.requestBasicInfo();

        // 计数归零时重置计数并重新扫描
        if (activity.rescanCountdown == 0) {
            activity.rescanCountdown = 6;
            BleController.scan();
        }

        // The reset to 6 is followed by this decrement to 5, so starting from 0, scans fall on
        // runs 1, 7, 13 and so on.
        activity.rescanCountdown--;
    }
}
