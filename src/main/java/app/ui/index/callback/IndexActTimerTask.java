package app.ui.index.callback;

import app.battery.ble.BleController;

import com.priletro.battery.ui.French.view.IndexAct;

import java.util.TimerTask;

public class IndexActTimerTask extends TimerTask {

    public final IndexAct activity;

    public IndexActTimerTask(IndexAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (BleController.writeSucceeded) {
            BleController.requestBasicInfo();
        }
        // At 0 the rescan countdown resets to 6 and rescans, then decrements. So a
        // rescan runs once every six ticks.
        if (activity.rescanCountdown == 0) {
            activity.rescanCountdown = 6;
            BleController.scan();
        }
        activity.rescanCountdown--;
    }
}
