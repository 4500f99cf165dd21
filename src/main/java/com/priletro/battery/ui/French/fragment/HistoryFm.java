/*
 * Shows the stored battery history as four line charts: residual capacity, temperature, current
 * and voltage. initView opens the ObjectBox box for BatteryDetailBean, loadRecords reads up to 50
 * records into the shared records list, and bindChartData turns them into points through
 * buildChartData and sets up each chart. Later reloads go through refreshCharts, which queries
 * again and then redraws or clears each chart. refreshCharts runs on event code 7, after the
 * delete click empties the box, and through the static refreshChartsOf hook. Because
 * buildChartData reads records, records must be loaded before any chart is built.
 */
package com.priletro.battery.ui.French.fragment;

import app.battery.ble.AppLogger;
import app.battery.core.ble.chart.ChartPoint;
import app.event.EventMessage;
import app.ui.fragment.listener.HistoryRefreshListener;

import butterknife.BindView;
import butterknife.OnClick;

import io.objectbox.Box;

import com.priletro.battery.MyApplication;
import com.priletro.battery.R;
import com.priletro.battery.bean.BatteryDetailBean;
import com.priletro.battery.bean.BatteryDetailBean_;
import com.priletro.battery.ui.BaseFm;
import com.priletro.battery.ui.widget.LineChartView;
import com.priletro.battery.ui.widget.PullRefreshView;

import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * des:历史
 */
public class HistoryFm extends BaseFm {

    @BindView(R.id.id_history_refresh)
    public PullRefreshView mRefresh;
    @BindView(R.id.id_history_residual_capacity)
    public LineChartView mLinChartResidualCapacity;
    @BindView(R.id.id_history_temperature)
    public LineChartView mLinChartTemperature;
    @BindView(R.id.id_history_current)
    public LineChartView mLinChartCurrent;
    @BindView(R.id.id_history_voltage)
    public LineChartView mLinChartVoltage;
    /**
     * Opened in initView; every query reads from it, and the delete click empties it.
     */
    public Box<BatteryDetailBean> batteryBox;
    /**
     * Newest-first records shown in the charts, at most 50. It is null until loadRecords or
     * refreshCharts runs, and each reload replaces it rather than merging into it.
     */
    public List<BatteryDetailBean> records;

    /**
     * Static hook that reloads the charts of the given fragment.
     */
    public static void refreshChartsOf(HistoryFm fm) {
        // fm's views must already be bound, because refreshCharts draws into them and stops the
        // refresh view.
        fm.refreshCharts();
    }

    public static HistoryFm newInstance() {
        return new HistoryFm();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_history;
    }

    /**
     * Maps each record to a point whose x is getInstDate() and whose y is the parsed string for
     * the chosen series: 1 is total voltage, 2 current, 3 temperature and 4 residual capacity.
     * Points keep the order of records, newest first. Example: with two records whose temperatures
     * are "25.5" and "26", type 3 returns two points valued 25.5 and 26.0. A null or empty records
     * list, or a type outside 1..4, yields an empty list.
     */
    public final List<ChartPoint> buildChartData(int type) {
        List<ChartPoint> chartPoints = new ArrayList<>();
        if (records == null || records.size() == 0) {
            return chartPoints;
        }
        for (int i = 0; i < records.size(); i++) {
            BatteryDetailBean bean = records.get(i);
            ChartPoint chartPoint = null;
            // Double.parseDouble throws NumberFormatException for text it cannot read and
            // NullPointerException for null, which ends the whole build.
            if (type == 1) {
                chartPoint = new ChartPoint(bean.getInstDate(),
                        Double.parseDouble(bean.getTotalVoltage()));
            } else if (type == 2) {
                chartPoint = new ChartPoint(bean.getInstDate(),
                        Double.parseDouble(bean.getCurrent()));
            } else if (type == 3) {
                chartPoint = new ChartPoint(bean.getInstDate(),
                        Double.parseDouble(bean.getTemperature()));
            } else if (type == 4) {
                chartPoint = new ChartPoint(bean.getInstDate(),
                        Double.parseDouble(bean.getResidualCapacity()));
            } else {
                // With an unknown type this branch is taken for every record, so no point is ever
                // added.
                continue;
            }
            chartPoints.add(chartPoint);
        }
        return chartPoints;
    }

    @Override
    public void initView() {
        // Must run before loadRecords, which queries this box.
        batteryBox = MyApplication.getInstance().getBoxStore().boxFor(BatteryDetailBean.class);
        loadRecords();
        // Runs after loadRecords because buildChartData reads records; if records were still null,
        // every chart would stay empty.
        bindChartData();
        AppLogger.logInfo("HistoryFm-->init");
        mRefresh.setXRefreshViewListener(new HistoryRefreshListener(this));
        mRefresh.setPullLoad(false);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void lazyLoad() {
        AppLogger.logInfo("HistoryFm--lazyLoad--isVisible-->" + isVisibleToUser + "    isInit-->" + isViewCreated + "     isFirst-->" + isFirstLoad);
    }

    /**
     * 从本地读取历史数据
     */
    public final void loadRecords() {
        QueryBuilder<BatteryDetailBean> builder = batteryBox.query();
        // Descending by id, newest entries first; refreshCharts repeats the call to keep both
        // loads in step.
        builder.order(BatteryDetailBean_.id, QueryBuilder.DESCENDING);
        Query<BatteryDetailBean> query = builder.build();

        // Offset 0 and limit 50: with 120 stored records, this keeps the 50 with the highest ids.
        records = query.find(0L, 50L);
        // Collects the ids only for the log line, e.g. "57--56--55--".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < records.size(); i++) {
            sb.append(records.get(i).id + "--");
        }
        AppLogger.logInfo("list----->" + records.size() + "---" + sb.toString());
    }

    public final void refreshCharts() {
        QueryBuilder<BatteryDetailBean> builder = batteryBox.query();
        builder.order(BatteryDetailBean_.id, QueryBuilder.DESCENDING);
        Query<BatteryDetailBean> query = builder.build();
        records = query.find(0L, 50L);


        // Each series is rebuilt from the fresh records. A non-empty series is drawn with addLine
        // and an empty one clears its chart, so once the box is emptied all four charts go blank.
        List<ChartPoint> capacityPoints = buildChartData(4);
        StringBuffer sb = new StringBuffer();
        for (ChartPoint chartPoint : capacityPoints) {
            sb.append(chartPoint.getValue() + "    ");
        }
        AppLogger.logInfo("list--------" + sb.toString());
        if (capacityPoints.size() > 0) {
            mLinChartResidualCapacity.addLine(R.color.color_text_off,
                    getString(R.string.str_capacity), R.drawable.fade_blue, capacityPoints);
        } else {
            mLinChartResidualCapacity.clearChart();
        }

        List<ChartPoint> temperaturePoints = buildChartData(3);
        if (temperaturePoints.size() > 0) {
            mLinChartTemperature.addLine(R.color.history_wd,
                    getString(R.string.str_temperature), R.drawable.history_wd, temperaturePoints);
        } else {
            mLinChartTemperature.clearChart();
        }

        List<ChartPoint> currentPoints = buildChartData(2);
        if (currentPoints.size() > 0) {
            mLinChartCurrent.addLine(R.color.history_dl,
                    getString(R.string.str_current), R.drawable.history_dl, currentPoints);
        } else {
            mLinChartCurrent.clearChart();
        }

        List<ChartPoint> voltagePoints = buildChartData(1);
        if (voltagePoints.size() > 0) {
            mLinChartVoltage.addLine(R.color.color_text_off,
                    getString(R.string.str_voltage), R.drawable.fade_blue,voltagePoints);
        } else {
            mLinChartVoltage.clearChart();
        }
        // Reached on every path, after all four charts are updated.
        mRefresh.stopRefreshAndLoad();
    }

    /**
     * Initial setup called from initView. Unlike refreshCharts, it passes setData two strings (a
     * _50 resource and the series name), and it leaves a chart untouched when its series is empty.
     */
    public final void bindChartData() {
        List<ChartPoint> capacityPoints = buildChartData(4);
        if (capacityPoints.size() > 0) {
            mLinChartResidualCapacity.setData(R.color.color_text_off,
                    getString(R.string.str_residual_capacity_50),
                    getString(R.string.str_capacity), R.drawable.fade_blue, capacityPoints);
        }

        List<ChartPoint> temperaturePoints = buildChartData(3);
        if (temperaturePoints.size() > 0) {
            mLinChartTemperature.setData(R.color.history_wd,
                    getString(R.string.str_temperature_50),
                    getString(R.string.str_temperature), R.drawable.history_wd, temperaturePoints);
        }

        List<ChartPoint> currentPoints = buildChartData(2);
        if (currentPoints.size() > 0) {
            mLinChartCurrent.setData(R.color.history_dl,
                    getString(R.string.str_current_50),
                    getString(R.string.str_current), R.drawable.history_dl, currentPoints);
        }

        List<ChartPoint> voltagePoints = buildChartData(1);
        if (voltagePoints.size() > 0) {
            mLinChartVoltage.setData(R.color.color_text_off,
                    getString(R.string.str_voltage_50),
                    getString(R.string.str_voltage), R.drawable.fade_blue, voltagePoints);
        }
    }

    @Override
    public void onMessage(EventMessage message) {
        super.onMessage(message);
        // MyBaseInfoFm reads code 7 as carrying a BatteryDetailBean; here the payload is ignored
        // and the history is re-read from the box.
        if (message.getCode() == 7) {
            refreshCharts();
        }
    }

    @OnClick(R.id.id_history_delete)
    public void onViewClicked() {
        // Deletes every stored record, so the following refreshCharts finds none and clears all
        // four charts.
        batteryBox.removeAll();

        refreshCharts();
    }

}
