/*
 * Shows live readings for the connected battery from BatteryDetailBean payloads on the event bus
 * (code 7, or sticky code 6). The readings are voltage, current, temperature, a
 * capacity-percentage wave gauge, standard and residual capacity, and cycle count. Each update
 * also persists data: the detail goes to the ObjectBox detail box once per 13 updates. A
 * ProtectInfoBean is stored when the protection text changes or two minutes have passed. Code 5
 * and the refresh button blank the fields; the button also asks BleController for fresh basic
 * info.
 */
package com.priletro.battery.ui.French.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import app.battery.ble.AppLogger;
import app.battery.ble.BleController;
import app.battery.ble.EventBusHelper;
import app.battery.ble.TimeUtil;
import app.event.EventMessage;

import butterknife.BindView;
import butterknife.OnClick;

import io.objectbox.Box;

import com.bluefire.widget.WaveProgressView;
import com.priletro.battery.MyApplication;
import com.priletro.battery.R;
import com.priletro.battery.bean.BatteryDetailBean;
import com.priletro.battery.bean.ProtectInfoBean;
import com.priletro.battery.ui.BaseFm;

public class DashboardFm extends BaseFm {

    @BindView(R.id.id_dashboard_total_voltage)
    public TextView mTeTotalVoltage;
    @BindView(R.id.id_dashboard_current)
    public TextView mTeCurrent;
    @BindView(R.id.id_dashboard_temperature)
    public TextView mTeTemperature;
    @BindView(R.id.id_dashboard_refresh)
    public ImageView mButRefresh;
    @BindView(R.id.id_dashboard_wave_progress)
    public WaveProgressView mViewWaveProgress;
    @BindView(R.id.id_dashboard_standar_capacity)
    public TextView mTeStandarCapacity;
    @BindView(R.id.id_dashboard_residual_capacity)
    public TextView mTeResidualCapacity;
    @BindView(R.id.id_dashboard_cycles)
    public TextView mTeCycles;

    /**
     * Both boxes are obtained in initView and used by updateViews and saveProtectInfo.
     */
    public Box<BatteryDetailBean> detailBox;
    public Box<ProtectInfoBean> protectBox;
    public BatteryDetailBean batteryDetail;

    // 最新保护信息
    public ProtectInfoBean lastProtectInfo;

    public static DashboardFm newInstance() {
        return new DashboardFm();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_dashboard;
    }

    @Override
    public void initView() {

        detailBox = MyApplication.getInstance().getBoxStore().boxFor(BatteryDetailBean.class);
        protectBox = MyApplication.getInstance().getBoxStore().boxFor(ProtectInfoBean.class);

        AppLogger.logInfo("BelgiumDashboardFm-->init");
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void lazyLoad() {
        AppLogger.logInfo("BelgiumDashboardFm--lazyLoad--isVisible-->" + isVisibleToUser + "    isInit-->" + isViewCreated + "     isFirst-->" + isFirstLoad);
    }

    @OnClick(R.id.id_dashboard_refresh)
    public void onViewClicked() {
        // 轮寻信息
        BleController.requestBasicInfo();
        // Fields are blanked right after the request so placeholders show until the next reading
        // arrives.
        resetViews();
    }

    // 每隔若干次刷新保存一次电池详情
    public int saveCounter = 12;

    public final void resetViews() {
        // Any exception while setting the views, such as a null field, is printed and swallowed,
        // so a reset never propagates an error.
        try {
            mTeTotalVoltage.setText("-");
            mTeCurrent.setText("-");
            mTeTemperature.setText("-℃");
            mViewWaveProgress.setProgress(0);
            mViewWaveProgress.setCenterText("0%");
            mTeResidualCapacity.setText("Ah");
            mTeStandarCapacity.setText(getString(R.string.str_standar_capacity) + "Ah");
            mTeCycles.setText("-");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void saveProtectInfo() {
        String protectInfo = batteryDetail.getProtectionOfStateStr(context);
        AppLogger.logInfo("BelgiumMyProtectInfoFm---saveProtect---->" + (lastProtectInfo == null) + "---" + protectInfo);
        // lastProtectInfo lives only in memory, so the first reading after the fragment is created
        // always stores a record.
        if (lastProtectInfo == null) {
            lastProtectInfo = new ProtectInfoBean(
                    protectInfo,
                    TimeUtil.currentTimestamp(),
                    System.currentTimeMillis()
            );
            protectBox.put(lastProtectInfo);
        } else {
            if (lastProtectInfo.getName().equals(protectInfo)) {
                long currentTime = System.currentTimeMillis();
                // Same text within 2*60*1000 = 120000 ms is skipped: e.g. unchanged text 90 s
                // later stores nothing, 150 s later stores a new record with the new time;
                // different text is stored at once.
                if (currentTime - lastProtectInfo.getTime() <= 2 * 60 * 1000) {
                    return;
                }
                lastProtectInfo = new ProtectInfoBean(
                        protectInfo,
                        TimeUtil.currentTimestamp(),
                        System.currentTimeMillis()
                );
            } else {
                lastProtectInfo = new ProtectInfoBean(
                        protectInfo,
                        TimeUtil.currentTimestamp(),
                        System.currentTimeMillis()
                );
            }
            protectBox.put(lastProtectInfo);
        }
    }

    public final void updateViews() {
        AppLogger.logInfo("setData");
        if (batteryDetail != null) {
            // The counter starts at 12 and is decremented before the check, so the first put
            // happens on the 13th update (counter -1), after which it resets to 12.
            saveCounter--;
            if (saveCounter < 0) {
                detailBox.put(batteryDetail);
                saveCounter = 12;
            }
            saveProtectInfo();
            mTeTotalVoltage.setText(batteryDetail.getTotalVoltage() + "V");
            mTeCurrent.setText(batteryDetail.getCurrent() + "A");
            mTeTemperature.setText(batteryDetail.getTemperature() + "℃");
            // The percentage arrives as a string; it is parsed to an int for the gauge and reused
            // as-is for the centre text.
            mViewWaveProgress.setProgress(Integer.parseInt(batteryDetail.getResidualCapacityPercentage()));
            mViewWaveProgress.setCenterText(batteryDetail.getResidualCapacityPercentage() + "%");
            mTeStandarCapacity.setText(getString(R.string.str_standar_capacity) + " " + batteryDetail.getStandarCapacity() + "Ah");
            mTeResidualCapacity.setText(batteryDetail.getResidualCapacity() + "Ah");
            mTeCycles.setText(batteryDetail.getCycles() + getString(R.string.str_times));
        }
    }

    @Override
    public void onMessage(EventMessage message) {
        super.onMessage(message);

        // Code 7 replaces batteryDetail and redraws; code 5 only blanks the fields and keeps the
        // last batteryDetail.
        if (message.getCode() == 7) { // 获取到基本消息
            batteryDetail = (BatteryDetailBean) message.getData();
            updateViews();
        }
        if (message.getCode() == 5) {
            resetViews();
        }
    }

    @Override
    public void onStickyMessage(EventMessage message) {
        super.onStickyMessage(message);

        // The sticky code-6 reading fills the screen and is then removed from the bus with the other
        // sticky events; every subscriber stays registered.
        if (message.getCode() == 6) { // 获取到基本消息
            batteryDetail = (BatteryDetailBean) message.getData();
            updateViews();
            EventBusHelper.removeAllStickyEvents();
        }
    }
}
