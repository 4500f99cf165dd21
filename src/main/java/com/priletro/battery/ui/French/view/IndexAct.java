/*
 * Runs the main screen: a bottom navigation bar over a page view, a repeating background timer and
 * an optional on-screen log list. initView() requests BLE permissions, sets the BleController
 * flags, builds the bar and pager, starts the timer and prepares the log list. Incoming events
 * change the selected tab and page, toggle the application's active flag or append log lines.
 * onDestroy() disconnects through BleController and cancels the timer started in initView().
 */
package com.priletro.battery.ui.French.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import app.event.EventMessage;
import app.ui.adapter.IndexFragmentAdapter;
import app.ui.index.callback.IndexActPermissionListener;
import app.ui.index.callback.IndexActTimerTask;
import app.ui.index.callback.IndexTabSelectListener;
import app.battery.ble.ActivityHelper;
import app.battery.ble.AppConfig;
import app.battery.ble.AppLogger;
import app.battery.ble.BleController;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.priletro.battery.MyApplication;
import com.priletro.battery.R;
import com.priletro.battery.ui.BaseAct;
import com.priletro.battery.ui.French.Adapter.RecyLogAdapter;
import com.priletro.battery.ui.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class IndexAct extends BaseAct {

    @BindView(R.id.id_index_view_pager)
    public CustomViewPager mViewPager;
    @BindView(R.id.id_index_bottom_navigation_bar)
    public BottomNavigationBar mBottomNavigationBar;
    @BindView(R.id.id_log)
    public RecyclerView mRecyLog;
    /**
     * Created by startTimer(), then cancelled and set to null in onDestroy().
     */
    public Timer timer;
    /**
     * Reset to 0 in initView() just before the timer starts.
     */
    public int rescanCountdown = 0;
    public IndexFragmentAdapter fragmentAdapter;

    /**
     * Created only when AppConfig.logToBus is true, together with recyLogAdapter; otherwise both
     * stay null.
     */
    public List<String> logList;
    public RecyLogAdapter recyLogAdapter;



    @Override
    public void initView() {
        ActivityHelper.requestBlePermissions(activity,new IndexActPermissionListener(IndexAct.this));
        AppLogger.logInfo("index-->init");
        // Both flags are set to true before the bar, pager and timer are created.
        BleController.indexInitialized =true;
        BleController.indexActive=true;
        initBottomBar();
        mBottomNavigationBar.setClickable(false);
        fragmentAdapter = new IndexFragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(fragmentAdapter);
        // Pages up to four positions away from the current one are kept instead of being destroyed
        // when the user moves between tabs.
        mViewPager.setOffscreenPageLimit(4);
        rescanCountdown = 0;
        startTimer();
        initRecyLog();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_index;
    }


    public final void startTimer() {
        timer = new Timer();
        // The task first runs with no delay and then every 5000 ms, on the Timer's own background
        // thread rather than the UI thread. Each call makes a new Timer.
        timer.schedule(new IndexActTimerTask(IndexAct.this), 0, 5000);
    }

    public final void initRecyLog() {
        // the on-screen log list is only shown when logging to the event bus is enabled
        if (AppConfig.logToBus) {
            mRecyLog.setVisibility(View.VISIBLE);
            logList = new ArrayList<>();
            recyLogAdapter = new RecyLogAdapter(logList);
            mRecyLog.setLayoutManager(new LinearLayoutManager(activity));
            mRecyLog.setAdapter(recyLogAdapter);
        }
    }

    /**
     * Fixed mode and the static background style keep every tab's label shown on one unchanging
     * bar colour, and #045FAE colours the selected tab.
     */
    public final void initBottomBar() {
        mBottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        mBottomNavigationBar.setTabSelectedListener(new IndexTabSelectListener(IndexAct.this));
        mBottomNavigationBar.setActiveColor("#045FAE");
        mBottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        // Each item takes the "_t" image in its constructor and gets the "_f" image through setInactiveIconResource().
        // The order added here sets the tab order: ble manager, dashboard, history, my.
        BottomNavigationItem bleManagerItem = new BottomNavigationItem(R.mipmap.img_index_bottom_tab_1_t, getString(R.string.str_ble_manager));
        bleManagerItem.setInactiveIconResource(R.mipmap.img_index_bottom_tab_1_f);
        BottomNavigationBar bar = mBottomNavigationBar.addItem(bleManagerItem);
        BottomNavigationItem dashboardItem = new BottomNavigationItem(R.mipmap.img_index_bottom_tab_3_t, getString(R.string.str_dashboard));
        dashboardItem.setInactiveIconResource(R.mipmap.img_index_bottom_tab_3_f);
        bar = bar.addItem(dashboardItem);
        BottomNavigationItem historyItem = new BottomNavigationItem(R.mipmap.img_index_bottom_tab_2_t, getString(R.string.str_history));
        historyItem.setInactiveIconResource(R.mipmap.img_index_bottom_tab_2_f);
        bar = bar.addItem(historyItem);
        BottomNavigationItem myItem = new BottomNavigationItem(R.mipmap.img_index_bottom_tab_4_t, getString(R.string.str_my));
        myItem.setInactiveIconResource(R.mipmap.img_index_bottom_tab_4_f);
        // All four items are added before setFirstSelectedPosition(0) and initialise() run on the bar.
        bar.addItem(myItem)
                .setFirstSelectedPosition(0)
                .initialise();
    }


    @Override
    public void onDestroy() {
        // Runs the base teardown first, then disconnects all connections through BleController
        // before stopping the timer.
        super.onDestroy();
        BleController.disconnectAll();
        // An exception while cancelling is printed and swallowed, so the closing log line still
        // runs. Once the timer is cancelled, the task is not scheduled again.
        try {
            timer.cancel();
            timer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppLogger.logInfo("index-->onDestroy");

    }


    @Override
    public void onMessage(EventMessage message) {
        super.onMessage(message);
        // Code 5 marks the app inactive and returns to the first page; code 2 marks it active.
        // Both also pass a value to selectTab() on the bar.
        if (message.getCode() == 5) {
            MyApplication.getInstance().active=false;
            mBottomNavigationBar.selectTab(0);
            mViewPager.setCurrentItem(0);
        }
        if (message.getCode() == 2) {
            MyApplication.getInstance().active=true;
            mBottomNavigationBar.selectTab(1);
        }
        // Appends the event's data as a String and reports one insertion at the new last index.
        // For example, with three lines shown, the new line is inserted at index 3.
        if (message.getCode()== 16){
            logList.add((String) message.getData());
            recyLogAdapter.notifyItemInserted(logList.size() - 1);
        }

    }

}
