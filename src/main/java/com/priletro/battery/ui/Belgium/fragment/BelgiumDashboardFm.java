/*
 * Shows live readings of the connected battery and records them in ObjectBox. Each reading is a
 * BatteryDetailBean from the event bus, sent as sticky code 6 on registration or as code 7 later.
 * updateViews fills the text fields, the progress bar and the power figure, and it limits how
 * often records are written. Code 5 and the refresh button reset the fields to dashes, and the
 * button also asks BleController for new basic info. initView must run before any reading arrives,
 * because updateViews writes to the boxes it opens.
 */
package com.priletro.battery.ui.Belgium.fragment;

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

public class BelgiumDashboardFm extends BaseFm
{
    @BindView(R.id.id_dashboard_total_voltage)
    public TextView mTeTotalVoltage;
    @BindView(R.id.id_dashboard_current)
    public TextView mTeCurrent;
    @BindView(R.id.id_dashboard_temperature)
    public TextView mTeTemperature;
    @BindView(R.id.id_dashboard_refresh)
    public ImageView mButRefresh;
    @BindView(R.id.id_dashboard_standar_capacity)
    public TextView mTeStandarCapacity;
    @BindView(R.id.id_dashboard_residual_capacity_percentage_pro)
    public ProgressBar mProResidualCapacityPercentage;
    @BindView(R.id.id_dashboard_residual_capacity_percentage)
    public TextView mTeResidualCapacityPercentage;
    @BindView(R.id.id_dashboard_residual_capacity)
    public TextView mTeResidualCapacity;
    @BindView(R.id.id_dashboard_cycles)
    public TextView mTeCycles;
    @BindView(R.id.id_dashboard_w)
    public TextView mTeW;
    @BindView(R.id.id_dashboard_dy_group)
    public RelativeLayout mDyGroup;
    @BindView(R.id.id_dashboard_dy)
    public ImageView mDy;
    @BindView(R.id.id_dashboard_bms)
    public TextView mTeBMS;

    public BatteryDetailBean batteryDetail;
    /**
     * Last protection record written; saveProtectInfo compares new states against it to skip
     * repeats.
     */
    public ProtectInfoBean protectInfo;
    public Box<BatteryDetailBean> detailBox;
    public Box<ProtectInfoBean> protectBox;
    /**
     * Counts down once per updateViews call, and a detail record is saved when it drops below
     * zero. With the start value of 12, the first save happens on the 13th reading, and after each
     * reset every 13th reading is saved.
     */
    public int saveCounter = 12;//计数器，每隔若干次保存一次详情数据

    public static BelgiumDashboardFm newInstance()
    {
        return new BelgiumDashboardFm();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fm_belgium_dashboard;
    }

    @Override
    public void initView()
    {
        detailBox = MyApplication.getInstance().getBoxStore().boxFor(BatteryDetailBean.class);
        protectBox = MyApplication.getInstance().getBoxStore().boxFor(ProtectInfoBean.class);
        AppLogger.logInfo("BelgiumDashboardFm-->init");
    }

    @Override
    public boolean isRegisterEventBus()
    {
        return true;
    }

    @Override
    public void lazyLoad()
    {
        AppLogger.logInfo("BelgiumDashboardFm--lazyLoad--isVisible-->" + isVisibleToUser + "    isInit-->" + isViewCreated + "     isFirst-->" + isFirstLoad);
    }

    @OnClick(R.id.id_dashboard_refresh) public void onViewClicked()
    {
        BleController.requestBasicInfo();
        showEmptyData();
    }

    /**
     * Exceptions are caught, so a reset while detached (when getActivity() returns null) only
     * prints a stack trace instead of crashing.
     */
    public final void showEmptyData()
    {
        try
        {
            mTeTotalVoltage.setText("-");
            mTeCurrent.setText("-");
            mTeTemperature.setText("-℃");
            mTeResidualCapacityPercentage.setText("0%");
            mTeResidualCapacity.setText(getActivity().getString(R.string.str_residual_capacity) + " " + "-");
            mTeStandarCapacity.setText(getString(R.string.str_standar_capacity) + " " + "-");
            mTeCycles.setText("-");
            mTeW.setText("W");
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessage(EventMessage message)
    {
        super.onMessage(message);
        if (message.getCode() == 7)
        {
            // The dialog is dismissed only if one exists and is showing, so readings that arrive
            // without an open dialog change nothing else.
            if (progressDialog != null)
            {
                if (progressDialog.isShowing())
                {
                    dismissProgressDialog();
                }
            }
            batteryDetail = (BatteryDetailBean) message.getData();
            updateViews();
        }
        if (message.getCode() == 5)
        {
            showEmptyData();
        }
    }

    @Override
    public void onStickyMessage(EventMessage message)
    {
        super.onStickyMessage(message);
        // Sticky code 6 delivers the initial detail, after which the bus's sticky events are removed;
        // registrations stay.
        if (message.getCode() == 6)
        {
            batteryDetail = (BatteryDetailBean) message.getData();
            updateViews();
            EventBusHelper.removeAllStickyEvents();
        }
    }

    public final void updateViews()
    {
        AppLogger.logInfo("setData");
        // Without a reading, nothing is saved or shown.
        if (batteryDetail == null)
        {
            return;
        }
        saveCounter--;
        if (saveCounter < 0)
        {
            detailBox.put(batteryDetail);
            saveCounter = 12;
        }
        saveProtectInfo();
        mTeTotalVoltage.setText(batteryDetail.getTotalVoltage() + "V");
        mTeCurrent.setText(batteryDetail.getCurrent() + "A");
        mTeTemperature.setText(batteryDetail.getTemperature() + "℃");
        // The percentage string must parse as an int; the value drives both the bar's progress and
        // its colour.
        int resPercentage = Integer.parseInt(batteryDetail.getResidualCapacityPercentage());
        mProResidualCapacityPercentage.setProgress(resPercentage);
        // Colour bands: above 20 is green, 11 to 20 is yellow, and 10 or below is red; for
        // example, 15 gives yellow.
        if (resPercentage > 20)
        {
            mProResidualCapacityPercentage.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.draw_battery_green));
        } else if (resPercentage > 10)
        {
            mProResidualCapacityPercentage.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.draw_battery_yellow));
        } else
        {
            mProResidualCapacityPercentage.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.draw_battery_red));
        }
        mTeResidualCapacityPercentage.setText(batteryDetail.getResidualCapacityPercentage() + "%");
        mTeResidualCapacity.setText(getActivity().getString(R.string.str_residual_capacity) + " " +
                batteryDetail.getResidualCapacity() + "Ah");
        mTeStandarCapacity.setText(getString(R.string.str_standar_capacity) + " " + batteryDetail.getStandarCapacity() + "Ah");
        mTeCycles.setText(batteryDetail.getCycles() + getString(R.string.str_times));
        // Power is voltage times current, both parsed from strings. For example, 13.2 V and -5 A
        // give -66 W before NumberUtil rounding, so the sign follows the current.
        double totalV = Double.parseDouble(batteryDetail.getTotalVoltage());
        double current = Double.parseDouble(batteryDetail.getCurrent());
        mTeW.setText(NumberUtil.roundOneDecimal(totalV * current) + "W");
        mTeBMS.setText(batteryDetail.getProtectionOfStateStr(context));
        // The image is captured from the group after its texts were set above, so it matches the
        // current reading.
        mDy.setImageBitmap(BitmapUtil.createReflection(BitmapUtil.captureView(mDyGroup)));
    }

    /**
     * Writes a protection record unless the state string equals str_protection_0. A record is
     * stored when none was stored before, when the state differs from the last one, or when the
     * same state is still present more than 120000 ms (two minutes) after the last record;
     * otherwise repeats are skipped. protectInfo lives only in this instance, so a new fragment
     * stores its first state other than str_protection_0 even if that state was stored just
     * before.
     */
    public final void saveProtectInfo()
    {
        String proStr = batteryDetail.getProtectionOfStateStr(context);
        AppLogger.logInfo("BelgiumMyProtectInfoFm---saveProtect---->" + (protectInfo == null) + "---" + proStr);
        if (proStr.equals(getString(R.string.str_protection_0)))
        {
            return;
        }
        if (protectInfo == null)
        {
            protectInfo = new ProtectInfoBean(proStr, TimeUtil.currentTimestamp(), System.currentTimeMillis());
            protectBox.put(protectInfo);
        } else
        {
            if (protectInfo.getName().equals(proStr))
            {
                //两分钟再写一次
                if ((System.currentTimeMillis() - protectInfo.getTime()) > 1000 * 120)
                {
                    protectInfo = new ProtectInfoBean(proStr, TimeUtil.currentTimestamp(), System.currentTimeMillis());
                    protectBox.put(protectInfo);
                }
            } else
            {
                protectInfo = new ProtectInfoBean(proStr, TimeUtil.currentTimestamp(), System.currentTimeMillis());
                protectBox.put(protectInfo);
            }
        }
    }
}
