/*
 * Displays recent battery history as four line charts (residual capacity, temperature, current,
 * voltage), built from the 50 BatteryDetailBean rows with the highest ids. initView queries the
 * rows into detailList and draws each non-empty series with setData. refreshCharts queries again
 * and calls addLine for each non-empty series, or clearChart when a series is empty. Refreshes
 * come from pull-to-refresh, event-bus code 7 and the delete button, which first removes every
 * stored row. buildChartData reads only detailList, so a query must fill it before any chart is
 * built.
 */
package com.priletro.battery.ui.Belgium.fragment;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.event.EventMessage;
import app.ui.listener.HistoryRefreshListener;
import app.battery.ble.AppLogger;
import app.battery.core.ble.chart.ChartPoint;

import butterknife.BindView;
import butterknife.OnClick;

import io.objectbox.Box;

import com.priletro.battery.MyApplication;
import com.priletro.battery.R;
import com.priletro.battery.bean.BatteryDetailBean;
import com.priletro.battery.bean.BatteryDetailBean_;
import com.priletro.battery.bean.Countries;
import com.priletro.battery.ui.BaseFm;
import com.priletro.battery.ui.widget.LineChartView;
import com.priletro.battery.ui.widget.PullRefreshView;

import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class HistoryFm extends BaseFm {

    @BindView(R.id.id_history_delete)
    public ImageView mImgDelete;
    @BindView(R.id.id_history_title_group)
    public LinearLayout mLinTitleGroup;
    @BindView(R.id.id_history_residual_capacity)
    public LineChartView mLinChartResidualCapacity;
    @BindView(R.id.id_history_temperature)
    public LineChartView mLinChartTemperature;
    @BindView(R.id.id_history_current)
    public LineChartView mLinChartCurrent;
    @BindView(R.id.id_history_voltage)
    public LineChartView mLinChartVoltage;
    @BindView(R.id.id_history_refresh)
    public PullRefreshView mRefresh;

    /**
     * Set in initView before loadDetails, since every query and the delete button go through it.
     */
    public Box<BatteryDetailBean> batteryDetailBox;
    /**
     * Holds the rows from the latest query, newest first. Each load replaces it, and
     * buildChartData reads it.
     */
    public List<BatteryDetailBean> detailList;

    public HistoryFm() {
    }

    public static HistoryFm newInstance() {
        return new HistoryFm();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_belgium_history;
    }

    @Override
    public void initView() {
        batteryDetailBox = MyApplication.getInstance().getBoxStore().boxFor(BatteryDetailBean.class);
        loadDetails();
        setupCharts();
        AppLogger.logInfo("HistoryFm-->init");
        mRefresh.setXRefreshViewListener(new HistoryRefreshListener(this));
        mRefresh.setPullLoad(false);
        // Liontron recolours the title bar and tints the delete icon white; other countries keep
        // the layout's styling.
        if (MyApplication.getInstance().country == Countries.Liontron){
            mLinTitleGroup.setBackgroundColor(Color.parseColor("#CB6B14"));
            mImgDelete.setColorFilter(Color.WHITE);
        }
    }

    @Override
    public void lazyLoad() {
        // Only logs: the data is loaded in initView and refreshed by events, not here.
        AppLogger.logInfo("HistoryFm--lazyLoad--isVisible-->" + isVisibleToUser + "    isInit-->" + isViewCreated + "     isFirst-->" + isFirstLoad);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @OnClick(R.id.id_history_delete)
    public void onViewClicked() {
        // removeAll deletes every stored detail row, not just the fifty shown. The following
        // refresh then finds nothing and clears all four charts.
        batteryDetailBox.removeAll();
        refreshCharts();
    }

    public final void loadDetails() {
        QueryBuilder<BatteryDetailBean> builder = batteryDetailBox.query();
        // Descending by id, newest entries first
        builder.order(BatteryDetailBean_.id, QueryBuilder.DESCENDING);
        // Offset 0, limit 50: with 120 rows stored, this keeps the 50 highest ids, in descending
        // order.
        detailList = builder.build().find(0, 50);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < detailList.size(); i++) {
            sb.append(detailList.get(i).id + "--");
        }
        AppLogger.logInfo("list----->" + detailList.size() + "---" + sb.toString());
    }

    /**
     * type selects the field: 1 total voltage, 2 current, 3 temperature, 4 residual capacity; any
     * other value skips every row and returns an empty list. Each point pairs getInstDate with the
     * string field parsed by Double.parseDouble, which throws on a null or non-numeric value.
     * Points follow detailList order, newest first.
     */
    public final List<ChartPoint> buildChartData(int type) {
        List<ChartPoint> ps = new ArrayList<>();
        // Returns an empty list rather than null, so callers only need to check size.
        if (detailList == null || detailList.size() == 0) {
            return ps;
        }
        for (int i = 0; i < detailList.size(); i++) {
            BatteryDetailBean detailBean = detailList.get(i);
            ChartPoint chartPoint = null;
            if (type == 1) {
                chartPoint = new ChartPoint(detailBean.getInstDate(), Double.parseDouble(detailBean.getTotalVoltage()));
            } else if (type == 2) {
                chartPoint = new ChartPoint(detailBean.getInstDate(), Double.parseDouble(detailBean.getCurrent()));
            } else if (type == 3) {
                chartPoint = new ChartPoint(detailBean.getInstDate(), Double.parseDouble(detailBean.getTemperature()));
            } else if (type == 4) {
                chartPoint = new ChartPoint(detailBean.getInstDate(), Double.parseDouble(detailBean.getResidualCapacity()));
            } else {
                continue;
            }
            ps.add(chartPoint);
        }
        return ps;
    }

    public final void setupCharts() {
        List<ChartPoint> capacityPoints = buildChartData(4);
        // An empty series skips setData and leaves that chart as the layout created it.
        if (capacityPoints.size() > 0) {
            mLinChartResidualCapacity.setData(R.color.color_text_off, getString(R.string.str_residual_capacity_50), getString(R.string.str_capacity), R.drawable.fade_blue, capacityPoints);
        }
        List<ChartPoint> temperaturePoints = buildChartData(3);
        if (temperaturePoints.size() > 0) {
            mLinChartTemperature.setData(R.color.history_wd, getString(R.string.str_temperature_50), getString(R.string.str_temperature), R.drawable.history_wd, temperaturePoints);
        }
        List<ChartPoint> currentPoints = buildChartData(2);
        if (currentPoints.size() > 0) {
            mLinChartCurrent.setData(R.color.history_dl, getString(R.string.str_current_50), getString(R.string.str_current), R.drawable.history_dl, currentPoints);
        }
        List<ChartPoint> voltagePoints = buildChartData(1);
        if (voltagePoints.size() > 0) {
            mLinChartVoltage.setData(R.color.color_text_off, getString(R.string.str_voltage_50), getString(R.string.str_voltage), R.drawable.fade_blue, voltagePoints);
        }
    }

    /**
     * Repeats the descending, limit-50 query of loadDetails. It redraws with addLine, which takes
     * no "_50" title string, in place of setData.
     */
    public final void refreshCharts() {
        QueryBuilder<BatteryDetailBean> builder = batteryDetailBox.query();
        builder.order(BatteryDetailBean_.id, QueryBuilder.DESCENDING);
        detailList = builder.build().find(0, 50);
        List<ChartPoint> capacityPoints = buildChartData(4);
        StringBuffer sb = new StringBuffer();
        for (ChartPoint cp : capacityPoints) {
            sb.append(cp.getValue() + "    ");
        }
        AppLogger.logInfo("list--------" + sb.toString());
        if (capacityPoints.size() > 0) {
            mLinChartResidualCapacity.addLine(R.color.color_text_off, getString(R.string.str_capacity), R.drawable.fade_blue, capacityPoints);
        } else {
            // Clears the chart when its series is empty, so deleting the history does not leave
            // old lines on screen.
            mLinChartResidualCapacity.clearChart();
        }
        List<ChartPoint> temperaturePoints = buildChartData(3);
        if (temperaturePoints.size() > 0) {
            mLinChartTemperature.addLine(R.color.history_wd, getString(R.string.str_temperature), R.drawable.history_wd, temperaturePoints);
        } else {
            mLinChartTemperature.clearChart();
        }
        List<ChartPoint> currentPoints = buildChartData(2);
        if (currentPoints.size() > 0) {
            mLinChartCurrent.addLine(R.color.history_dl, getString(R.string.str_current), R.drawable.history_dl, currentPoints);
        } else {
            mLinChartCurrent.clearChart();
        }
        List<ChartPoint> voltagePoints = buildChartData(1);
        if (voltagePoints.size() > 0) {
            mLinChartVoltage.addLine(R.color.color_text_off, getString(R.string.str_voltage), R.drawable.fade_blue, voltagePoints);
        } else {
            mLinChartVoltage.clearChart();
        }
        // Reached on every refresh path (pull, event, delete), so the refresh indicator always
        // stops.
        mRefresh.stopRefreshAndLoad();
    }

    @Override
    public void onMessage(EventMessage message) {
        super.onMessage(message);
        // Code 7 re-queries and redraws; other codes go only to the base handler.
        if (message.getCode() == 7) {
            refreshCharts();
        }
    }

    /**
     * Static entry point that redraws the given fragment's charts through refreshCharts.
     */
    public static void reloadFromFm(HistoryFm fm) {
        fm.refreshCharts();
    }

}
