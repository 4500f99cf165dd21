/*
 * Shows the latest battery reading as text on a simpler dashboard and keeps a sampled history of
 * readings and protection states in ObjectBox. After initView opens the two boxes, code 7 events
 * and sticky code 6 events store the reading in batteryDetail and call refreshData. Code 5 events
 * and the refresh click blank the texts with resetViews. refreshData stores every thirteenth
 * reading and writes a protection record through saveProtectInfo when the state changes or has
 * held for over two minutes. It then sets each text with its unit.
 */
package com.priletro.battery.ui.Lion.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import app.event.EventMessage;
import app.battery.ble.AppLogger;
import app.battery.ble.BleController;
import app.battery.ble.EventBusHelper;
import app.battery.ble.TimeUtil;

import butterknife.BindView;
import butterknife.OnClick;

import io.objectbox.Box;

import com.priletro.battery.MyApplication;
import com.priletro.battery.R;
import com.priletro.battery.bean.BatteryDetailBean;
import com.priletro.battery.bean.ProtectInfoBean;
import com.priletro.battery.ui.BaseFm;

/**
 * 锂电仪表盘
 */
public class LionDashboardFm extends BaseFm {

    @BindView(R.id.id_dashboard_refresh)
    public ImageView mButRefresh;
    @BindView(R.id.id_dashboard_total_voltage)
    public TextView mTeTotalVoltage;
    @BindView(R.id.id_dashboard_current)
    public TextView mTeCurrent;
    @BindView(R.id.id_dashboard_temperature)
    public TextView mTeTemperature;
    @BindView(R.id.id_dashboard_residual_capacity_percentage)
    public TextView mTeResidualCapacityPercentage;
    @BindView(R.id.id_dashboard_residual_capacity)
    public TextView mTeResidualCapacity;
    @BindView(R.id.id_dashboard_standar_capacity)
    public TextView mTeStandarCapacity;
    @BindView(R.id.id_dashboard_cycles)
    public TextView mTeCycles;

    /**
     * Opened in initView; refreshData's put needs it, so readings must not be drawn before
     * initView has run.
     */
    public Box<BatteryDetailBean> batteryDetailBox;
    public BatteryDetailBean batteryDetail;
    public Box<ProtectInfoBean> protectInfoBox;
    /**
     * Last protection record written, kept only in memory; it is null for each new fragment, so
     * the first reading after creation always writes a record.
     */
    public ProtectInfoBean protectInfo;

    //计数减到负数时存储一次电池数据
    public int saveCounter = 12;

    public static LionDashboardFm newInstance() {
        return new LionDashboardFm();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_lion_dashboard;
    }

    @Override
    public void initView() {
        batteryDetailBox = MyApplication.getInstance().getBoxStore().boxFor(BatteryDetailBean.class);
        protectInfoBox = MyApplication.getInstance().getBoxStore().boxFor(ProtectInfoBean.class);
        AppLogger.logInfo("LionDashboardFm-->init");
    }

    @Override
    public void lazyLoad() {
        AppLogger.logInfo("LionDashboardFm--lazyLoad--isVisible-->" + isVisibleToUser + "    isInit-->" + isViewCreated + "     isFirst-->" + isFirstLoad);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onMessage(EventMessage event) {
        super.onMessage(event);
        if (event.getCode() == 7) {
            // Each code 7 event replaces batteryDetail outright; an earlier reading survives only
            // if refreshData stored it.
            batteryDetail = (BatteryDetailBean) event.getData();
            refreshData();
        }
        if (event.getCode() == 5) {
            resetViews();
        }
    }

    @Override
    public void onStickyMessage(EventMessage event) {
        super.onStickyMessage(event);
        // After drawing the sticky reading, the bus's sticky events are removed; every registration
        // stays.
        if (event.getCode() == 6) {
            batteryDetail = (BatteryDetailBean) event.getData();
            refreshData();
            EventBusHelper.removeAllStickyEvents();
        }
    }

    @OnClick({R.id.id_dashboard_refresh})
    public void onViewClicked() {
        // The request goes out first, then the texts are blanked; they stay blank until a later
        // code 7 or code 6 event calls refreshData.
        BleController.requestBasicInfo();
        resetViews();
    }

    /**
     * Only the temperature placeholder carries a unit, and the percentage is cleared to an empty
     * string. The catch absorbs the NullPointerException thrown when the fields are null because
     * the views are not bound.
     */
    public final void resetViews() {
        try {
            mTeTotalVoltage.setText("-");
            mTeCurrent.setText("-");
            mTeTemperature.setText("-℃");
            mTeResidualCapacityPercentage.setText("");
            mTeResidualCapacity.setText("-");
            mTeStandarCapacity.setText("-");
            mTeCycles.setText("-");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is written when the state text matches the last record and no more than 120000 ms
     * have passed. Example: the same state seen at last time + 60000 ms is skipped, while at +
     * 125000 ms a fresh record is put. A different text is always put at once. batteryDetail must
     * be non-null, which refreshData ensures.
     */
    public final void saveProtectInfo() {
        String protectionOfStateStr = batteryDetail.getProtectionOfStateStr(context);
        AppLogger.logInfo("BelgiumMyProtectInfoFm---saveProtect---->" + (protectInfo == null) + "---" + protectionOfStateStr);
        if (protectInfo == null) {
            protectInfo = new ProtectInfoBean(protectionOfStateStr, TimeUtil.currentTimestamp(), System.currentTimeMillis());
            protectInfoBox.put(protectInfo);
            return;
        }

        if (protectInfo.getName().equals(protectionOfStateStr)) {
            if (System.currentTimeMillis() - protectInfo.getTime() <= 120000L) {
                return;
            } else {
                protectInfo = new ProtectInfoBean(protectionOfStateStr, TimeUtil.currentTimestamp(), System.currentTimeMillis());
            }
        } else {
            protectInfo = new ProtectInfoBean(protectionOfStateStr, TimeUtil.currentTimestamp(), System.currentTimeMillis());
        }
        protectInfoBox.put(protectInfo);
    }

    public final void refreshData() {
        AppLogger.logInfo("setData");
        if (batteryDetail != null) {
            // From the initial 12 the counter runs 11, 10 … 0, -1, so the 13th non-null reading is
            // put and the count restarts at 12.
            saveCounter--;
            if (saveCounter < 0) {
                batteryDetailBox.put(batteryDetail);
                saveCounter = 12;
            }

            //保存保护信息
            saveProtectInfo();

            // Values are shown exactly as the bean's strings with a unit appended; nothing is
            // parsed here, so no reading can make these lines throw a parse error.
            mTeTotalVoltage.setText(batteryDetail.getTotalVoltage() + "V");
            mTeCurrent.setText(batteryDetail.getCurrent() + "A");
            mTeTemperature.setText(batteryDetail.getTemperature() + "℃");
            mTeResidualCapacityPercentage.setText(batteryDetail.getResidualCapacityPercentage() + "%");
            mTeResidualCapacity.setText(batteryDetail.getResidualCapacity() + "Ah");
            mTeStandarCapacity.setText(batteryDetail.getStandarCapacity() + "Ah");
            mTeCycles.setText(batteryDetail.getCycles() + getString(R.string.str_times));
        }
    }
}
