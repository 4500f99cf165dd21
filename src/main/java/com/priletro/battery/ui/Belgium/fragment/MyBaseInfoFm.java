/*
 * Shows a battery's basic readings as rows of label and value, and keeps them current from BLE
 * data. initView builds the row list, its adapter and the pull-to-refresh listener. lazyLoad takes
 * the controller's cached detail if none is held yet and asks for voltage when the fragment is
 * visible. onMessage replaces the detail or voltage bean from event bus messages. Each of these
 * ends in refreshInfo, which rebuilds the rows and stops the refresh animation.
 */
package com.priletro.battery.ui.Belgium.fragment;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import app.event.EventMessage;
import app.ui.listener.MyBaseInfoItemClickListener;
import app.ui.listener.MyBaseInfoRefreshListener;
import app.ui.listener.MyBaseInfoRefreshTask;
import app.battery.ble.AppLogger;
import app.battery.ble.BleController;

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

public class MyBaseInfoFm extends BaseFm {

    @BindView(R.id.id_my_base_info_recy)
    public RecyclerView mRecy;
    @BindView(R.id.id_history_refresh)
    public PullRefreshView mRefresh;
    public BatteryDetailBean batteryDetail;
    public BatteryVoltageBean voltageBean;

    /**
     * Shared by reference with infoAdapter. refreshInfo therefore clears and refills this same
     * list and then notifies the adapter, rather than handing over a new list.
     */
    public List<MyBaseInfoBean> infoList;
    public MyBaseInfoAdapter infoAdapter;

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
        infoAdapter = new MyBaseInfoAdapter(context, infoList);

        mRecy.setLayoutManager(new LinearLayoutManager(context, LinearLayout.VERTICAL, false));
        mRecy.setAdapter(infoAdapter);

        // If batteryDetail is still null here, this call only stops the refresh view and fills no
        // rows.
        refreshInfo();
        infoAdapter.setOnItemChildClickListener(new MyBaseInfoItemClickListener(this));
        AppLogger.logInfo("MyBaseInfoFm-->init");
        mRefresh.setXRefreshViewListener(new MyBaseInfoRefreshListener(this));
        mRefresh.setPullLoad(false);
    }

    @Override
    public void lazyLoad() {

        AppLogger.logInfo("MyBaseInfoFm--lazyLoad--isVisible-->" + isVisibleToUser + "    isInit-->" + isViewCreated + "     isFirst-->" + isFirstLoad);

        if (batteryDetail == null) {
            // The cached copy is used only while nothing is held yet, so a bean already received
            // through onMessage is not overwritten.
            batteryDetail = BleController.detailInfo;
        }
        if (isVisibleToUser) {
            // The voltage request is sent only while the fragment is visible to the user. The rows
            // are still refreshed either way.
            BleController.requestVoltage();
        }
        refreshInfo();
        isFirstLoad = false;
    }

    public final void refreshInfo() {
        // Both must be non-null: infoList exists only after initView, and no rows can be built
        // before a detail bean is held.
        if (batteryDetail != null && infoList != null) {
            infoList.clear();
            infoList.add(new MyBaseInfoBean(getString(R.string.str_total_voltage), batteryDetail.getTotalVoltage() + "V"));
            infoList.add(new MyBaseInfoBean(getString(R.string.str_current), batteryDetail.getCurrent() + "A"));
            infoList.add(new MyBaseInfoBean(getString(R.string.str_xlh), batteryDetail.getMac()));
            // The average-voltage row is added only once a voltage bean exists. The list therefore
            // has five rows without it and six with it, and this row sits after the MAC row.
            if (voltageBean != null) {
                infoList.add(new MyBaseInfoBean(getString(R.string.str_voltage_pj), voltageBean.getAverageVoltage()));
            }
            infoList.add(new MyBaseInfoBean(getString(R.string.str_out_date), batteryDetail.getDateOfProduction()));
            // A cycle count of 12 shows as "12" followed directly by the str_times text, with no
            // space added.
            infoList.add(new MyBaseInfoBean(getString(R.string.str_cycles), batteryDetail.getCycles() + getString(R.string.str_times)));
            infoAdapter.notifyDataSetChanged();
        }
        if (mRefresh != null) {
            mRefresh.stopRefreshAndLoad();
            // Removes any pending post of refreshRunnable from handler, so that task cannot run
            // after the refresh has already finished.
            handler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public void onMessage(EventMessage event) {
        super.onMessage(event);
        if (event.getCode() == 7) {
            batteryDetail = (BatteryDetailBean) event.getData();
        } else if (event.getCode() == 8) {
            voltageBean = (BatteryVoltageBean) event.getData();
        }
        // For any event code, the controller's cached voltage is used as a fallback while no
        // voltage bean is held.
        if (voltageBean == null) {
            voltageBean = BleController.voltageInfo;
        }
        refreshInfo();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Handler created when the fragment is constructed; refreshInfo cancels refreshRunnable on it.
     */
    public Handler handler = new Handler();

    public Runnable refreshRunnable = new MyBaseInfoRefreshTask(this);
}
