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
        // The page index is a countdown: at 0 it resets to 6 and rescans, then decrements. So a
        // rescan runs once every six ticks.
        if (activity.pageIndex == 0) {
            activity.pageIndex = 6;
            BleController.scan();
        }
        activity.pageIndex--;
    }
}
