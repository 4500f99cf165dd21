/*
 * Shows the battery's per-cell voltage strings in a two-column grid. voltageDetail is taken from
 * BleController.voltageInfo in initView or from event code 8. refreshItems copies its list into
 * cellVoltages, the list the adapter was built with, and then notifies the adapter.
 */
package com.priletro.battery.ui.French.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.battery.ble.AppLogger;
import app.battery.ble.BleController;
import app.event.EventMessage;
import app.ui.fragment.listener.MyBatteryInfoRefreshListener;

import butterknife.BindView;

import com.priletro.battery.R;
import com.priletro.battery.bean.BatteryVoltageBean;
import com.priletro.battery.ui.BaseFm;
import com.priletro.battery.ui.Belgium.Adapter.BelgiumMyBatteryInfoAdapter;
import com.priletro.battery.ui.widget.PullRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * des:我的=>蓄电池信息
 */
public class MyBatteryInfoFm extends BaseFm {

    @BindView(R.id.id_history_refresh)
    public PullRefreshView mRefresh;
    @BindView(R.id.id_my_battery_recy)
    public RecyclerView mRecy;

    /**
     * The same list object handed to the adapter; refreshItems refills it in place.
     */
    public List<String> cellVoltages;
    public BelgiumMyBatteryInfoAdapter adapter;

    public BatteryVoltageBean voltageDetail;


    public static MyBatteryInfoFm newInstance() {
        return new MyBatteryInfoFm();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_my_battery_info;
    }

    @Override
    public void initView() {
        // Uses the controller's cached voltage only when no event has set one first.
        if (voltageDetail == null) {
            voltageDetail = BleController.voltageInfo;
        }
        cellVoltages = new ArrayList<>();

        adapter = new BelgiumMyBatteryInfoAdapter(context, cellVoltages);

        mRecy.setLayoutManager(new GridLayoutManager(context, 2));
        mRecy.setAdapter(adapter);
        refreshItems();

        mRefresh.setXRefreshViewListener(new MyBatteryInfoRefreshListener(this));
        mRefresh.setPullLoad(false);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void lazyLoad() {
        AppLogger.logInfo("BelgiumMyBatteryInfoFm--lazyLoad--isVisible-->"
                + isVisibleToUser + "    isInit-->" + isViewCreated + "     isFirst-->" + isFirstLoad);
    }

    /**
     * With voltageDetail null, the grid keeps its current items. The refresh view is stopped in
     * both cases, so mRefresh must already be bound.
     */
    public final void refreshItems() {
        if (voltageDetail != null) {
            cellVoltages.clear();
            cellVoltages.addAll(voltageDetail.getList());

            adapter.notifyDataSetChanged();
        }
        mRefresh.stopRefreshAndLoad();
    }

    @Override
    public void onMessage(EventMessage message) {
        super.onMessage(message);
        // Any other code is ignored here.
        if (message.getCode() == 8) {
            voltageDetail = (BatteryVoltageBean) message.getData();
            refreshItems();
        }
    }

}
