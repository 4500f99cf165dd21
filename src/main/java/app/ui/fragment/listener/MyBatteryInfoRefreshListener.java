/*
 * Pull-to-refresh handler for the battery-info screen: each pull runs the base onRefresh and then
 * sends a voltage query through BleController.
 */
package app.ui.fragment.listener;

import app.battery.ble.BleController;

import com.andview.refreshview.XRefreshView;
import com.priletro.battery.ui.French.fragment.MyBatteryInfoFm;

/**
 * 电池信息刷新监听器
 */
public class MyBatteryInfoRefreshListener extends XRefreshView.SimpleXRefreshListener {

    public final MyBatteryInfoFm fragment;

    public MyBatteryInfoRefreshListener(MyBatteryInfoFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        super.onRefresh(isPullDown);
        // 发送查询电压的指令
        BleController.requestVoltage();
    }
}
