/*
 * Checks what the dashboards store after readings and how the history charts and protection lists
 * show it, on both the Belgium and French screens. connected() stops the poll timer before
 * connecting, so afterwards readings come only from read(): one per refresh click, each followed
 * by 1500 ms of idle. Stored rows are read straight from the application's ObjectBox store. Small
 * helpers pull the shown values back out of the chart and list views. Counting readings matters,
 * because history stores only every thirteenth one.
 */
package com.priletro.battery;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import blesim.BleSimulator;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.priletro.battery.bean.BatteryDetailBean;
import com.priletro.battery.bean.Countries;
import com.priletro.battery.bean.ProtectInfoBean;
import com.priletro.battery.ui.Belgium.fragment.BelgiumBatteryFm;
import com.priletro.battery.ui.Belgium.fragment.BelgiumDashboardFm;
import com.priletro.battery.ui.Belgium.fragment.BelgiumMyProtectInfoFm;
import com.priletro.battery.ui.Belgium.fragment.HistoryFm;
import com.priletro.battery.ui.Belgium.view.BelgiumIndexAct;
import com.priletro.battery.ui.French.fragment.BatteryFm;
import com.priletro.battery.ui.French.fragment.DashboardFm;
import com.priletro.battery.ui.French.fragment.MyProtectInfoFm;
import com.priletro.battery.ui.French.view.IndexAct;
import com.priletro.battery.ui.widget.LineChartView;
import com.priletro.battery.util.chartUtil.LineChartMarkView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Readings stored by the dashboards, the history charts and the protection records. */
public class HistoryJobsTest extends AppTest {
    /** BASIC with protection bit 5 set: "Charge under-temperature". */
    static final String UNDER_TEMP = "dd03001b051400642710271000052c21000000000020100f0304020ba50ba5fd0077";
    /**
     * Set by connected(); tests change its replies between reads to vary what is stored.
     */
    BleSimulator.Battery battery;

    /** Starts the index screen without its 5 s poll and connects the stand-in battery (reading 1). */
    <T extends FragmentActivity> T connected(Class<T> type, Countries country) {
        battery = battery(NAME, MAC);
        T index = start(type, country);
        RecyclerView list;
        // The two screen types keep their timer and battery list in different places: the Belgium
        // list in BelgiumBatteryFm.instance and the French one in BatteryFm.sInstance. Any type
        // that is not BelgiumIndexAct is cast to IndexAct, so only these two screens work here.
        if (index instanceof BelgiumIndexAct) {
            ((BelgiumIndexAct) index).timer.cancel();
            list = BelgiumBatteryFm.instance.mRecy;
        } else {
            ((IndexAct) index).timer.cancel();
            list = BatteryFm.sInstance.mRecy;
        }
        // Connecting produces reading 1, which the counts in the history tests include.
        list.getChildAt(0).findViewById(R.id.id_adapter_battery_state2).performClick();
        idle(2000);
        return index;
    }

    /** Presses the dashboard's refresh: one more reading each. */
    static void read(Activity index, int times) {
        // The 1500 ms idle after each click lets that reply arrive before the next click, so n
        // calls give n readings.
        for (int i = 0; i < times; i++) {
            index.findViewById(R.id.id_dashboard_refresh).performClick();
            idle(1500);
        }
    }

    static <T> List<T> stored(Class<T> type) {
        return MyApplication.getInstance().getBoxStore().boxFor(type).getAll();
    }

    /** The y values of each line the chart shows, or null when it shows none. */
    static String lines(LineChartView view) {
        // A chart that was never given data, or was cleared, has null line data. Returning null
        // lets tests tell that apart from a chart whose data set is empty.
        if (view.lineChart.getLineData() == null) {
            return null;
        }
        List<List<Float>> lines = new ArrayList<>();
        for (ILineDataSet set : view.lineChart.getLineData().getDataSets()) {
            List<Float> ys = new ArrayList<>();
            for (Entry e : set.getValues()) {
                ys.add(e.getY());
            }
            lines.add(ys);
        }
        // List.toString prints one inner list per data set, such as "[[-1.0, 1.0]]", the form the
        // assertions compare against.
        return lines.toString();
    }

    /** Draws the chart, taps its left edge (the newest point) and returns the marker's text. */
    static String tapNewest(LineChartView view) {
        // The chart is drawn before the touch so the touch maps onto drawn points. It is drawn
        // again after the touch so the marker refreshes its text for the highlighted entry.
        LineChart chart = view.lineChart;
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        // A down event at x 0 lands on the left edge, where the newest point sits.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        chart.draw(canvas);
        LineChartMarkView marker = (LineChartMarkView) chart.getMarker();
        return marker.dateView.getText() + " " + marker.value0View.getText();
    }

    /** Pulls the view down and lets go; true when the pulled header closed again after the refresh. */
    static boolean pullCloses(View refresh) {
        // The finger goes down at y 10, moves to 400 and 410 at x 100, 50 ms apart, and lifts at
        // 410: a pull of 400 px.
        float[] ys = {10, 400, 410, 410};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, i * 50, actions[i], 100, ys[i], 0));
        }
        View content = ((android.view.ViewGroup) refresh).getChildAt(0);
        // Right after release the first child is still pushed down by the header. After 1100 ms of
        // idle it must be back at 0.
        assertTrue("pulled", content.getTranslationY() > 0);
        idle(1100);
        return content.getTranslationY() == 0;
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position without a bound holder, so
        // the list scrolls there first and idles 100 ms for the layout.
        list.scrollToPosition(position);
        idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void belgiumHistoryChartsEveryThirteenthReadingNewestFirstAndDeleteClearsThem() {
        BelgiumIndexAct index = connected(BelgiumIndexAct.class, Countries.Belgium);
        HistoryFm history = fragment(index, HistoryFm.class);
        read(index, 11);
        // Twelve readings so far (connecting plus 11 refreshes), and none is stored, so the
        // current chart has no data.
        assertEquals(0, stored(BatteryDetailBean.class).size());
        assertNull(lines(history.mLinChartCurrent));

        // Reading 13 is stored. The 13 reads after the reply change are readings 14 to 26, and
        // reading 26, a discharge frame, is the second stored one.
        read(index, 1);
        battery.reply(BASIC_COMMAND, BASIC_DISCHARGE);
        read(index, 13);
        List<BatteryDetailBean> details = stored(BatteryDetailBean.class);
        assertEquals(2, details.size());
        assertEquals("[[100.0, 100.0]]", lines(history.mLinChartResidualCapacity));
        assertEquals("[[25.0, 25.0]]", lines(history.mLinChartTemperature));
        // Newest first: the stored discharge reading's -1.0 comes before the earlier reading's
        // 1.0.
        assertEquals("[[-1.0, 1.0]]", lines(history.mLinChartCurrent));
        assertEquals("[[13.0, 13.0]]", lines(history.mLinChartVoltage));
        LineChartView[] charts = {history.mLinChartResidualCapacity, history.mLinChartTemperature,
                history.mLinChartCurrent, history.mLinChartVoltage};
        // Line colours in chart order: capacity, temperature, current, voltage; each line also has
        // a fill drawable.
        int[] colours = {R.color.color_text_off, R.color.history_wd, R.color.history_dl, R.color.color_text_off};
        for (int i = 0; i < 4; i++) {
            LineDataSet line = (LineDataSet) charts[i].lineChart.getLineData().getDataSets().get(0);
            assertEquals(index.getColor(colours[i]), line.getColor());
            assertNotNull(line.getFillDrawable());
        }
        // details.get(1) is the later record, the one the leftmost point shows, so its date opens
        // the marker text.
        assertEquals(details.get(1).getInstDate() + " " + index.getString(R.string.str_current) + "：-1.0",
                tapNewest(history.mLinChartCurrent));
        assertTrue(pullCloses(history.mRefresh));

        // Delete must empty the store and clear every chart's data, not only the current chart.
        history.mImgDelete.performClick();
        idle(0);
        assertEquals(0, stored(BatteryDetailBean.class).size());
        for (LineChartView chart : charts) {
            assertNull(lines(chart));
        }
    }

    @Test
    public void frenchHistoryPullRefreshesAndDeleteClears() {
        IndexAct index = connected(IndexAct.class, Countries.French);
        com.priletro.battery.ui.French.fragment.HistoryFm history =
                fragment(index, com.priletro.battery.ui.French.fragment.HistoryFm.class);
        read(index, 12);
        // Connecting plus 12 refreshes is 13 readings, so exactly one is stored.
        assertEquals(1, stored(BatteryDetailBean.class).size());
        assertEquals("[[1.0]]", lines(history.mLinChartCurrent));
        assertEquals("[[13.0]]", lines(history.mLinChartVoltage));
        assertTrue(pullCloses(history.mRefresh));

        history.mView.findViewById(R.id.id_history_delete).performClick();
        idle(0);
        assertEquals(0, stored(BatteryDetailBean.class).size());
        for (LineChartView chart : new LineChartView[]{history.mLinChartResidualCapacity,
                history.mLinChartTemperature, history.mLinChartCurrent, history.mLinChartVoltage}) {
            assertNull(lines(chart));
        }
    }

    @Test
    public void belgiumProtectRecordsSkipNormalListNewestTenAndReloadOnReading() {
        BelgiumIndexAct index = connected(BelgiumIndexAct.class, Countries.Belgium);
        assertEquals(0, stored(ProtectInfoBean.class).size());
        // The two protected frames alternate over 11 readings, starting and ending with
        // BASIC_LOW_PROTECTED. Each differs from the one before, so all 11 are stored. The normal
        // reading from connecting was not stored.
        for (int i = 0; i < 11; i++) {
            battery.reply(BASIC_COMMAND, i % 2 == 0 ? BASIC_LOW_PROTECTED : UNDER_TEMP);
            read(index, 1);
        }
        List<ProtectInfoBean> records = stored(ProtectInfoBean.class);
        assertEquals(11, records.size());

        index.mBottomNavigationBar.selectTab(3);
        idle(100);
        BelgiumMyProtectInfoFm page = fragment(index, BelgiumMyProtectInfoFm.class);
        // The page lists only the newest ten of the 11 records: row 0 is records.get(10) and row 9
        // is records.get(1), leaving out the oldest.
        assertEquals(10, page.mRecy.getAdapter().getItemCount());
        View first = row(page.mRecy, 0);
        assertEquals(index.getString(R.string.str_protection_5), text(first, R.id.id_adapter_my_protect_info_name));
        assertEquals(records.get(10).getDateStr(), text(first, R.id.id_adapter_my_protect_info_date));
        // The divider line shows on the first row and is hidden on the last.
        assertEquals(View.VISIBLE, first.findViewById(R.id.id_adapter_my_protect_info_line).getVisibility());
        View last = row(page.mRecy, 9);
        assertEquals(records.get(1).getDateStr(), text(last, R.id.id_adapter_my_protect_info_date));
        assertEquals(View.GONE, last.findViewById(R.id.id_adapter_my_protect_info_line).getVisibility());

        // The last stored record was BASIC_LOW_PROTECTED, so UNDER_TEMP counts as a change and is
        // stored. The open page reloads on the reading and shows text 6 at the top.
        battery.reply(BASIC_COMMAND, UNDER_TEMP);
        read(index, 1);
        assertEquals(index.getString(R.string.str_protection_6),
                text(row(page.mRecy, 0), R.id.id_adapter_my_protect_info_name));
        assertTrue(pullCloses(page.mRefresh));
    }

    @Test
    public void belgiumStoresTheSameProtectionAgainOnlyAfterTwoMinutes() {
        BelgiumIndexAct index = connected(BelgiumIndexAct.class, Countries.Belgium);
        battery.reply(BASIC_COMMAND, BASIC_LOW_PROTECTED);
        // Two reads of the same frame within two minutes store one record.
        read(index, 2);
        assertEquals(1, stored(ProtectInfoBean.class).size());
        // Two minutes pass (the dashboards read the real clock, which the looper's idle does not move).
        fragment(index, BelgiumDashboardFm.class).protectInfo.time -= 121_000;
        // With protectInfo.time moved back 121000 ms, just over 120000, this identical reading is
        // stored again.
        read(index, 1);
        assertEquals(2, stored(ProtectInfoBean.class).size());
    }

    @Test
    public void frenchProtectRecordsKeepNormalOnChangeOrAfterTwoMinutesAndPullReloads() {
        IndexAct index = connected(IndexAct.class, Countries.French);
        read(index, 1);
        battery.reply(BASIC_COMMAND, BASIC_LOW_PROTECTED);
        read(index, 1);
        fragment(index, DashboardFm.class).lastProtectInfo.time -= 121_000;
        read(index, 1);
        List<ProtectInfoBean> records = stored(ProtectInfoBean.class);
        // Reading 1 (normal) is stored. Reading 2, the same normal state within two minutes, is
        // not. Reading 3, a change, is stored. Reading 4, the same frame but after the time shift,
        // is stored. That makes 3 records, the oldest being the normal one.
        assertEquals(3, records.size());
        assertEquals(index.getString(R.string.str_protection_0), records.get(0).getName());

        index.mBottomNavigationBar.selectTab(3);
        idle(100);
        MyProtectInfoFm page = fragment(index, MyProtectInfoFm.class);
        assertTrue(pullCloses(page.mRefresh));
        // After the pull the page is newest first: the two protection 5 records, then the normal
        // one at row 2.
        assertEquals(3, page.mRecy.getAdapter().getItemCount());
        assertEquals(index.getString(R.string.str_protection_5),
                text(row(page.mRecy, 0), R.id.id_adapter_my_protect_info_name));
        assertEquals(index.getString(R.string.str_protection_0),
                text(row(page.mRecy, 2), R.id.id_adapter_my_protect_info_name));

        // Switching back to BASIC is a change, so a fourth record is stored and the open page
        // shows it at row 0 without a pull.
        battery.reply(BASIC_COMMAND, BASIC);
        read(index, 1);
        assertEquals(4, page.mRecy.getAdapter().getItemCount());
        assertEquals(index.getString(R.string.str_protection_0),
                text(row(page.mRecy, 0), R.id.id_adapter_my_protect_info_name));
    }
}
