/*
 * Main screen: a bottom tab bar over a paged view, with an optional on-screen log list. initView
 * asks for BLE permissions, sets two BleController flags and builds the tabs for the current
 * Countries value. It then attaches the pager adapter and starts a timer that runs BatteryPollTask
 * every 5000 ms. Event bus messages later switch tabs when the connection state changes and append
 * log lines. onDestroy disconnects all devices and cancels the timer.
 */
package com.priletro.battery.ui.Belgium.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.event.EventMessage;
import app.ui.index.listener.BatteryPollTask;
import app.ui.index.listener.BlePermissionListener;
import app.ui.index.listener.TabSwitchListener;
import app.ui.pager.BelgiumFragmentAdapter;
import app.battery.ble.ActivityHelper;
import app.battery.ble.AppConfig;
import app.battery.ble.AppLogger;
import app.battery.ble.BleController;

import com.ashokvarma.bottomnavigation.BottomNavigationItem;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.priletro.battery.MyApplication;
import com.priletro.battery.R;
import com.priletro.battery.bean.Countries;
import com.priletro.battery.ui.BaseAct;
import com.priletro.battery.ui.French.Adapter.RecyLogAdapter;
import com.priletro.battery.ui.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class BelgiumIndexAct extends BaseAct {
    //底部按钮
    @BindView(R.id.id_index_bottom_navigation_bar)
    public BottomNavigationBar mBottomNavigationBar;
    //viewPager
    @BindView(R.id.id_index_view_pager)
    public CustomViewPager mViewPager;

    @BindView(R.id.id_log)
    public RecyclerView mRecyLog;

    /**
     * Created only when AppConfig.logToBus is true. logAdapter gets this same list, so entries
     * added here appear after the adapter is notified.
     */
    public List<String> logList;
    public RecyLogAdapter logAdapter;

    //重新扫描倒计数
    public int rescanCountdown = 0;
    //适配器
    public BelgiumFragmentAdapter pagerAdapter;
    //定时器
    public Timer timer;

    @Override
    public void initView() {

        // Permission results are delivered to a BlePermissionListener that holds this activity.
        ActivityHelper.requestBlePermissions(activity, new BlePermissionListener(BelgiumIndexAct.this));

        AppLogger.logInfo("index-->init");

        // Both are static BleController flags, set here before startTimer schedules the first
        // poll.
        BleController.collectingDevices = true;
        BleController.reconnectPending = true;

        //初始化底部tab
        initBottomBar();

        mBottomNavigationBar.setClickable(false);

        //viewPager
        pagerAdapter = new BelgiumFragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Up to four pages on either side of the visible one stay in memory instead of being
        // destroyed when the user moves away.
        mViewPager.setOffscreenPageLimit(4);
        rescanCountdown = 0;

        startTimer();

        initLogView();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_belgium_index;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    public final void startTimer() {
        timer = new Timer();
        // The first run has no delay and later runs follow every 5000 ms. java.util.Timer runs
        // them on its own background thread, not the UI thread.
        timer.schedule(new BatteryPollTask(this), 0, 5000);
    }

    public final void initLogView() {
        // With the flag off, the RecyclerView keeps the visibility its layout gives it, and
        // logList and logAdapter stay null.
        if (AppConfig.logToBus) {
            mRecyLog.setVisibility(View.VISIBLE);
            logList = new ArrayList<>();
            logAdapter = new RecyLogAdapter(logList);
            mRecyLog.setLayoutManager(new LinearLayoutManager(activity));
            mRecyLog.setAdapter(logAdapter);
        }
    }

    /**
     * 初始化底部tab
     */
    public final void initBottomBar() {
        // Fixed mode with a static background style; tab selections go to TabSwitchListener, which
        // holds this activity.
        mBottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        mBottomNavigationBar.setTabSelectedListener(new TabSwitchListener(BelgiumIndexAct.this));
        mBottomNavigationBar.setActiveColor("#020202");
        mBottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        // Each of the three Countries values checked adds four tabs in the same order: BLE
        // manager, dashboard, history, my. Each uses its own icon set and selects position 0. Only
        // the second and third branches change the bar colour. For any other value no tabs are
        // added and initialise is never called.
        if (MyApplication.getInstance().country == Countries.Belgium) {
            BottomNavigationItem bleManagerItem = new BottomNavigationItem(R.mipmap.img_b_index_bottom_tab_1_t, getString(R.string.str_ble_manager));
            bleManagerItem.setInactiveIconResource(R.mipmap.img_index_bottom_tab_1_f);
            BottomNavigationItem dashboardItem = new BottomNavigationItem(R.mipmap.img_b_index_bottom_tab_2_t, getString(R.string.str_dashboard));
            dashboardItem.setInactiveIconResource(R.mipmap.img_index_bottom_tab_3_f);
            BottomNavigationItem historyItem = new BottomNavigationItem(R.mipmap.img_b_index_bottom_tab_3_t, getString(R.string.str_history));
            historyItem.setInactiveIconResource(R.mipmap.img_index_bottom_tab_2_f);
            BottomNavigationItem myItem = new BottomNavigationItem(R.mipmap.img_b_index_bottom_tab_4_t, getString(R.string.str_my));
            myItem.setInactiveIconResource(R.mipmap.img_index_bottom_tab_4_f);
            mBottomNavigationBar.addItem(bleManagerItem).addItem(dashboardItem).addItem(historyItem).addItem(myItem).setFirstSelectedPosition(0).initialise();
        } else if (MyApplication.getInstance().country == Countries.Liontron) {
            mBottomNavigationBar.setBarBackgroundColor("#F29C37");
            BottomNavigationItem bleManagerItem = new BottomNavigationItem(R.mipmap.img_l_index_bottom_tab_1_t, getString(R.string.str_ble_manager));
            bleManagerItem.setInactiveIconResource(R.mipmap.img_l_index_bottom_tab_1_f);
            BottomNavigationItem dashboardItem = new BottomNavigationItem(R.mipmap.img_l_index_bottom_tab_2_t, getString(R.string.str_dashboard));
            dashboardItem.setInactiveIconResource(R.mipmap.img_l_index_bottom_tab_2_f);
            BottomNavigationItem historyItem = new BottomNavigationItem(R.mipmap.img_l_index_bottom_tab_3_t, getString(R.string.str_history));
            historyItem.setInactiveIconResource(R.mipmap.img_l_index_bottom_tab_3_f);
            BottomNavigationItem myItem = new BottomNavigationItem(R.mipmap.img_l_index_bottom_tab_4_t, getString(R.string.str_my));
            myItem.setInactiveIconResource(R.mipmap.img_l_index_bottom_tab_4_f);
            mBottomNavigationBar.addItem(bleManagerItem).addItem(dashboardItem).addItem(historyItem).addItem(myItem).setFirstSelectedPosition(0).initialise();
        } else if (MyApplication.getInstance().country == Countries.LevoLithium) {
            mBottomNavigationBar.setBarBackgroundColor("#FFDD00");
            BottomNavigationItem bleManagerItem = new BottomNavigationItem(R.mipmap.img_ll_index_bottom_tab_1_t, getString(R.string.str_ble_manager));
            bleManagerItem.setInactiveIconResource(R.mipmap.img_index_bottom_tab_1_f);
            BottomNavigationItem dashboardItem = new BottomNavigationItem(R.mipmap.img_ll_index_bottom_tab_3_t, getString(R.string.str_dashboard));
            dashboardItem.setInactiveIconResource(R.mipmap.img_index_bottom_tab_2_f);
            BottomNavigationItem historyItem = new BottomNavigationItem(R.mipmap.img_ll_index_bottom_tab_2_t, getString(R.string.str_history));
            historyItem.setInactiveIconResource(R.mipmap.img_index_bottom_tab_3_f);
            BottomNavigationItem myItem = new BottomNavigationItem(R.mipmap.img_ll_index_bottom_tab_4_t, getString(R.string.str_my));
            myItem.setInactiveIconResource(R.mipmap.img_index_bottom_tab_4_f);
            mBottomNavigationBar.addItem(bleManagerItem).addItem(dashboardItem).addItem(historyItem).addItem(myItem).setFirstSelectedPosition(0).initialise();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BleController.disconnectAll();
        // Any exception thrown while cancelling, including when timer was never set, is caught and
        // printed, so onDestroy still reaches the final log call.
        try {
            timer.cancel();
            timer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppLogger.logInfo("index-->onDestroy");
    }

    @Override
    public void onMessage(EventMessage event) {
        super.onMessage(event);
        // Code 5 marks the application inactive and moves both the bar and the pager back to the
        // first position.
        if (event.getCode() == 5) {
            MyApplication.getInstance().active = false;
            mBottomNavigationBar.selectTab(0);
            mViewPager.setCurrentItem(0);
        }
        // Code 2 marks the application active, highlights the second tab and closes the progress
        // dialog.
        if (event.getCode() == 2) {
            AppLogger.logInfo("发消息  连接成功");
            MyApplication.getInstance().active = true;
            mBottomNavigationBar.selectTab(1);
            dismissProgressDialog();
        }
        // Code 16 carries a String log line. It depends on logList and logAdapter, which exist
        // only if AppConfig.logToBus was true when initLogView ran.
        if (event.getCode() == 16) {
            // Scrolling to the last index shows the newest entry.
            logList.add((String) event.getData());
            logAdapter.notifyItemInserted(logList.size() - 1);
            mRecyLog.scrollToPosition(logList.size() - 1);
        }
    }
}
