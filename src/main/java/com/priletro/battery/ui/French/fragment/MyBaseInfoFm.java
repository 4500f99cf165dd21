/*
 * Lists the connected battery's basic values in a vertical RecyclerView. The adapter is given
 * infoList itself, so refreshInfo rebuilds that list in place from batteryDetail and voltageDetail
 * and then notifies the adapter. batteryDetail comes from event code 7 or, in lazyLoad, from
 * BleController.detailInfo. voltageDetail comes from event code 8 or falls back to
 * BleController.voltageInfo. No rows appear until a BatteryDetailBean is known.
 */
package com.priletro.battery.ui.French.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.battery.ble.AppLogger;
import app.battery.ble.BleController;
import app.event.EventMessage;
import app.ui.fragment.listener.MyBaseInfoItemClickListener;
import app.ui.fragment.listener.MyBaseInfoRefreshListener;

import butterknife.BindView;

import com.priletro.battery.R;
import com.priletro.battery.bean.BatteryDetailBean;
import com.priletro.battery.bean.BatteryVoltageBean;
import com.priletro.battery.bean.MyBaseInfoBean;
import com.priletro.battery.ui.BaseFm;
import com.priletro.battery.ui.French.Adapter.MyBaseInfoAdapter;
import com.priletro.battery.ui.widget.PullRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * des:我的=>基本信息
 */
public class MyBaseInfoFm extends BaseFm {

    @BindView(R.id.id_history_refresh)
    public PullRefreshView mRefresh;
    @BindView(R.id.id_my_base_info_recy)
    public RecyclerView mRecy;

    public MyBaseInfoAdapter adapter;
    /**
     * Handed to the adapter in initView and refreshed in place by refreshInfo.
     */
    public List<MyBaseInfoBean> infoList;

    public BatteryDetailBean batteryDetail;
    /**
     * Optional: while it is null, the average-voltage row is left out.
     */
    public BatteryVoltageBean voltageDetail;

    /**
     * Static accessor for the displayed info list of the given fragment.
     */
    public static List getInfoList(MyBaseInfoFm fm) {
        return fm.infoList;
    }

    public static MyBaseInfoFm newInstance() {
        return new MyBaseInfoFm();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_my_base_info;
    }

    @Override
    public void initView() {
        infoList = new ArrayList<>();

        adapter = new MyBaseInfoAdapter(context, infoList);
        mRecy.setLayoutManager(new LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false));
        mRecy.setAdapter(adapter);
        // Runs after the adapter is attached; it adds no rows yet if no BatteryDetailBean has
        // arrived.
        refreshInfo();

        adapter.setOnItemChildClickListener(new MyBaseInfoItemClickListener(this));
        AppLogger.logInfo("MyBaseInfoFm-->init");
        mRefresh.setXRefreshViewListener(new MyBaseInfoRefreshListener(this));
        mRefresh.setPullLoad(false);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void lazyLoad() {
        AppLogger.logInfo("MyBaseInfoFm--lazyLoad--isVisible-->" + isVisibleToUser + "    isInit-->" + isViewCreated + "     isFirst-->" + isFirstLoad);
        // A detail already received by event wins over the controller's cached one.
        if (batteryDetail == null) {
            batteryDetail = BleController.detailInfo;
        }
        refreshInfo();
        isFirstLoad = false;
    }

    /**
     * Needs both batteryDetail and infoList; before initView, infoList is null and no rows are
     * built. It builds five rows, or six when voltageDetail is set, and appends units to the raw
     * values. For example, a total voltage of "52.1" becomes "52.1V", and a cycle count is
     * followed by the str_times text.
     */
    public final void refreshInfo() {
        if (batteryDetail != null && infoList != null) {
            infoList.clear();
            infoList.add(new MyBaseInfoBean(getString(R.string.str_total_voltage), batteryDetail.getTotalVoltage() + "V"));
            infoList.add(new MyBaseInfoBean(getString(R.string.str_current), batteryDetail.getCurrent() + "A"));
            infoList.add(new MyBaseInfoBean(getString(R.string.str_xlh), batteryDetail.getMac()));
            if (voltageDetail != null) {
                infoList.add(new MyBaseInfoBean(getString(R.string.str_voltage_pj), voltageDetail.getAverageVoltage()));
            }
            infoList.add(new MyBaseInfoBean(getString(R.string.str_out_date), batteryDetail.getDateOfProduction()));
            infoList.add(new MyBaseInfoBean(getString(R.string.str_cycles), batteryDetail.getCycles() +
                    getString(R.string.str_times)));

            adapter.notifyDataSetChanged();
        }
        // mRefresh is null until the views are bound, so this check lets the method run for events
        // that arrive earlier.
        if (mRefresh != null) {
            mRefresh.stopRefreshAndLoad();
        }
    }

    @Override
    public void onMessage(EventMessage message) {
        super.onMessage(message);
        if (message.getCode() == 7) {
            batteryDetail = (BatteryDetailBean) message.getData();
        } else if (message.getCode() == 8) {
            voltageDetail = (BatteryVoltageBean) message.getData();
        }
        // Runs for every event code, so any message can pull in the controller's cached voltage
        // before the rows are rebuilt.
        if (voltageDetail == null) {
            voltageDetail = BleController.voltageInfo;
        }
        refreshInfo();
    }

}
