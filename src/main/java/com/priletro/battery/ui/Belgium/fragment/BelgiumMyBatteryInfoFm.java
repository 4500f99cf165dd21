/*
 * Shows the voltage strings held in a BatteryVoltageBean in a two-column grid with
 * pull-to-refresh. Data come from BleController.voltageInfo at setup, and later from code 8 event
 * messages. lazyLoad triggers those messages by requesting voltages whenever the page becomes
 * visible. Each update goes through refreshData, which replaces the list, stops the refresh
 * animation and cancels the pending timeout task.
 */
package com.priletro.battery.ui.Belgium.fragment;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.event.EventMessage;
import app.ui.listener.BatteryInfoRefreshListener;
import app.ui.listener.BatteryInfoRefreshTask;
import app.battery.ble.AppLogger;
import app.battery.ble.BleController;

import butterknife.BindView;

import com.priletro.battery.R;
import com.priletro.battery.bean.BatteryVoltageBean;
import com.priletro.battery.ui.BaseFm;
import com.priletro.battery.ui.Belgium.Adapter.BelgiumMyBatteryInfoAdapter;
import com.priletro.battery.ui.widget.PullRefreshView;

import java.util.ArrayList;
import java.util.List;

public class BelgiumMyBatteryInfoFm extends BaseFm
{
    @BindView(R.id.id_my_battery_recy)
    public RecyclerView mRecy;
    @BindView(R.id.id_history_refresh)
    public PullRefreshView mRefresh;

    public BatteryVoltageBean voltageBean;
    public List<String> items;
    public BelgiumMyBatteryInfoAdapter adapter;
    /**
     * Created together with the fragment, so it posts to the looper of the thread that creates the
     * fragment.
     */
    public Handler handler = new Handler();
    /**
     * Timeout work run through handler; refreshData removes any pending copy each time it runs.
     */
    public Runnable timeoutRunnable = new BatteryInfoRefreshTask(this);

    public static BelgiumMyBatteryInfoFm newInstance()
    {
        return new BelgiumMyBatteryInfoFm();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fm_belgium_my_battery_info;
    }

    @Override
    public void initView()
    {
        // Keeps a value set before the view was built; otherwise it starts from the controller's
        // last voltage reading, which may be null.
        if (voltageBean == null)
        {
            voltageBean = BleController.voltageInfo;
        }
        items = new ArrayList<>();
        adapter = new BelgiumMyBatteryInfoAdapter(context, items);
        mRecy.setLayoutManager(new GridLayoutManager(context, 2));
        mRecy.setAdapter(adapter);
        refreshData();
        mRefresh.setXRefreshViewListener(new BatteryInfoRefreshListener(this));
        mRefresh.setPullLoad(false);
    }

    @Override
    public boolean isRegisterEventBus()
    {
        return true;
    }

    @Override
    public void lazyLoad()
    {
        AppLogger.logInfo("BelgiumMyBatteryInfoFm--lazyLoad--isVisible-->" + isVisibleToUser + "    isInit-->" + isViewCreated + "     isFirst-->" + isFirstLoad);
        if (isVisibleToUser)
        {
            BleController.requestVoltage();
        }
    }

    public final void refreshData()
    {
        // With no voltage data the list stays as it is, but the refresh still stops and the
        // timeout is still cancelled.
        if (voltageBean != null)
        {
            items.clear();
            items.addAll(voltageBean.getList());
            adapter.notifyDataSetChanged();
        }
        mRefresh.stopRefreshAndLoad();
        handler.removeCallbacks(timeoutRunnable);
    }

    @Override
    public void onMessage(EventMessage message)
    {
        super.onMessage(message);
        // Only code 8 carries a BatteryVoltageBean; other codes are ignored here.
        if (message.getCode() == 8)
        {
            voltageBean = (BatteryVoltageBean) message.getData();
            refreshData();
        }
    }
}
