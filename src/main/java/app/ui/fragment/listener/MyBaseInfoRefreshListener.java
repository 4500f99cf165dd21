/*
 * Pull-to-refresh handler for the basic-info screen that, after the base class's onRefresh, sends
 * a basic-info query through BleController instead of reloading data held locally.
 */
package app.ui.fragment.listener;

import app.battery.ble.BleController;

import com.andview.refreshview.XRefreshView;
import com.priletro.battery.ui.French.fragment.MyBaseInfoFm;

/**
 * 基本信息刷新监听器
 */
public class MyBaseInfoRefreshListener extends XRefreshView.SimpleXRefreshListener {

    public final MyBaseInfoFm fragment;

    public MyBaseInfoRefreshListener(MyBaseInfoFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        super.onRefresh(isPullDown);
        // 发送查询基本信息指令
        BleController.requestBasicInfo();
    }
}
