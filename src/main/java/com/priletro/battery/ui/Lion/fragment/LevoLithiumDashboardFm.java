/*
 * Shows the latest battery reading on a dashboard screen and keeps a sampled history of readings
 * and protection states in ObjectBox. initView opens the two boxes. Code 7 events and sticky code
 * 6 events then set batteryDetail and call refreshData, while code 5 events and the refresh click
 * blank every view through resetViews. refreshData stores every thirteenth reading, records
 * protection-state changes through saveProtectInfo, then fills the texts, colours the capacity bar
 * and redraws a reflected image of mDyGroup. All these paths share batteryDetail, protectInfo and
 * saveCounter, and the boxes must exist before the first reading is drawn.
 */
package com.priletro.battery.ui.Lion.fragment;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.event.EventMessage;
import app.battery.ble.AppLogger;
import app.battery.ble.BitmapUtil;
import app.battery.ble.BleController;
import app.battery.ble.EventBusHelper;
import app.battery.ble.NumberUtil;
import app.battery.ble.TimeUtil;

import butterknife.BindView;
import butterknife.OnClick;

import io.objectbox.Box;

import com.priletro.battery.MyApplication;
import com.priletro.battery.R;
import com.priletro.battery.bean.BatteryDetailBean;
import com.priletro.battery.bean.ProtectInfoBean;
import com.priletro.battery.ui.BaseFm;

public class LevoLithiumDashboardFm extends BaseFm {

    @BindView(R.id.id_dashboard_refresh)
    public ImageView mButRefresh;
    @BindView(R.id.id_dashboard_total_voltage)
    public TextView mTeTotalVoltage;
    @BindView(R.id.id_dashboard_current)
    public TextView mTeCurrent;
    @BindView(R.id.id_dashboard_temperature)
    public TextView mTeTemperature;
    @BindView(R.id.id_dashboard_residual_capacity_percentage_pro)
    public ProgressBar mProResidualCapacityPercentage;
    @BindView(R.id.id_dashboard_residual_capacity)
    public TextView mTeResidualCapacity;
    @BindView(R.id.id_dashboard_standar_capacity)
    public TextView mTeStandarCapacity;
    @BindView(R.id.id_dashboard_residual_capacity_percentage)
    public TextView mTeResidualCapacityPercentage;
    @BindView(R.id.id_dashboard_w)
    public TextView mTeW;
    @BindView(R.id.id_dashboard_cycles)
    public TextView mTeCycles;
    @BindView(R.id.id_dashboard_dy_group)
    public RelativeLayout mDyGroup;
    @BindView(R.id.id_dashboard_dy)
    public ImageView mDy;
    @BindView(R.id.id_dashboard_bms)
    public TextView mTeBMS;

    /**
     * Countdown shared by every refreshData call: it starts at 12 and drops by one per non-null
     * reading, running 11, 10 … 0, -1. A put happens only below zero, so the 13th reading is the
     * first stored, and after the reset to 12 every 13th one after that.
     */
    public int saveCounter = 12;

    public Box<BatteryDetailBean> batteryDetailBox;
    /**
     * Most recent reading from either event path; null until the first code 7 or code 6 event, and
     * refreshData does nothing while it is null.
     */
    public BatteryDetailBean batteryDetail;

    public Box<ProtectInfoBean> protectInfoBox;
    /**
     * Last protection record written by saveProtectInfo, held only in memory; it starts null on
     * every new fragment, so the first reading after creation always writes a record.
     */
    public ProtectInfoBean protectInfo;

    public static LevoLithiumDashboardFm newInstance() {
        return new LevoLithiumDashboardFm();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_levo_lithium_dashboard;
    }

    @Override
    public void initView() {
        batteryDetailBox = MyApplication.getInstance().getBoxStore().boxFor(BatteryDetailBean.class);
        protectInfoBox = MyApplication.getInstance().getBoxStore().boxFor(ProtectInfoBean.class);
        AppLogger.logInfo("BelgiumDashboardFm-->init");
    }

    @Override
    public void lazyLoad() {
        AppLogger.logInfo("BelgiumDashboardFm--lazyLoad--isVisible-->" + isVisibleToUser + "    isInit-->" + isViewCreated + "     isFirst-->" + isFirstLoad);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onMessage(EventMessage event) {
        super.onMessage(event);
        if (event.getCode() == 7) {
            // The dialog is dismissed only if one exists and is showing, so readings that arrive
            // with no pending dialog skip this step.
            if (progressDialog != null && progressDialog.isShowing()) {
                dismissProgressDialog();
            }
            batteryDetail = (BatteryDetailBean) event.getData();
            refreshData();
        }
        // Checked separately rather than as else-if; an event carries one code, so at most one
        // branch runs.
        if (event.getCode() == 5) {
            resetViews();
        }
    }

    @Override
    public void onStickyMessage(EventMessage event) {
        super.onStickyMessage(event);
        // Code 6 arrives as a sticky event; after drawing it, the bus's sticky events are removed, and
        // every registration stays.
        if (event.getCode() == 6) {
            batteryDetail = (BatteryDetailBean) event.getData();
            refreshData();
            EventBusHelper.removeAllStickyEvents();
        }
    }

    @OnClick({R.id.id_dashboard_refresh})
    public void onViewClicked() {
        // Sends the request first, then blanks the views; they stay as placeholders until a later
        // code 7 or code 6 event calls refreshData.
        BleController.requestBasicInfo();
        resetViews();
    }

    /**
     * Each value goes back to a dash placeholder with its unit. If the fields are null because the
     * views are not bound, setText throws NullPointerException, and the catch keeps that from
     * escaping the event handler or click.
     */
    public final void resetViews() {
        try {
            mTeTotalVoltage.setText("-V");
            mTeCurrent.setText("-A");
            mTeTemperature.setText("-℃");
            mProResidualCapacityPercentage.setProgress(0);
            mTeStandarCapacity.setText("-Ah");
            mTeResidualCapacityPercentage.setText("-%");
            mTeCycles.setText("-" + getString(R.string.str_times));
            mTeW.setText("-W");
            mTeResidualCapacity.setText("Ah");
            mTeBMS.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A record is put when there is none yet, when the state text differs from the last record's,
     * or when the same text comes more than 120000 ms (two minutes) after it; otherwise nothing is
     * written. Example: the same state at last time + 90000 ms is skipped, while at + 130000 ms a
     * new record is put and becomes protectInfo. batteryDetail must be non-null, which refreshData
     * ensures.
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
            saveCounter--;
            if (saveCounter < 0) {
                batteryDetailBox.put(batteryDetail);
                saveCounter = 12;
            }

            //保存保护信息
            saveProtectInfo();

            mTeTotalVoltage.setText(batteryDetail.getTotalVoltage() + "V");
            mTeCurrent.setText(batteryDetail.getCurrent() + "A");
            mTeTemperature.setText(batteryDetail.getTemperature() + "℃");
            // parseInt of the percentage string; a non-integer string throws NumberFormatException
            // here, after saveProtectInfo has already run.
            int resPercentage = Integer.parseInt(batteryDetail.getResidualCapacityPercentage());
            mProResidualCapacityPercentage.setProgress(resPercentage);
            // Colour thresholds for the bar: above 20 green, 11 to 20 yellow, 10 or less red. For
            // example 21 gives green, 20 gives yellow and 10 gives red.
            if (resPercentage > 20) {
                mProResidualCapacityPercentage.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.draw_battery_green));
            } else if (resPercentage > 10) {
                mProResidualCapacityPercentage.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.draw_battery_yellow));
            } else {
                mProResidualCapacityPercentage.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.draw_battery_red));
            }
            mTeResidualCapacityPercentage.setText(batteryDetail.getResidualCapacityPercentage() + "%");
            mTeStandarCapacity.setText(batteryDetail.getStandarCapacity() + "Ah");
            mTeCycles.setText(batteryDetail.getCycles() + getString(R.string.str_times));
            // Power is voltage times current, both parsed from strings as doubles, then passed to
            // NumberUtil.roundOneDecimal. For example 52.0 V and -3.5 A give -182.0, so a negative
            // current shows negative watts.
            mTeW.setText(NumberUtil.roundOneDecimal(Double.parseDouble(batteryDetail.getTotalVoltage()) * Double.parseDouble(batteryDetail.getCurrent())) + "W");
            mTeResidualCapacity.setText(batteryDetail.getResidualCapacity() + "Ah");
            mTeBMS.setText(batteryDetail.getProtectionOfStateStr(context));
            // Runs after every other view update, so mDyGroup is captured in its just-updated
            // state before the bitmap is passed to createReflection and shown in mDy.
            mDy.setImageBitmap(BitmapUtil.createReflection(BitmapUtil.captureView(mDyGroup)));
        }
    }
}
