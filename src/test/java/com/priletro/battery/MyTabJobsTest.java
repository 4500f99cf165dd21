/*
 * Covers the "my" tab of both index screens. This includes title and page switching, the base-info
 * and cell-voltage lists, pull-to-refresh with and without a battery reply, the website buttons,
 * and the language dialog with the restart that follows a pick. belgium() and french() cancel the
 * poll timer, connect row 0 and open tab 3. Later data therefore comes only from replies the test
 * sets on battery before a pull, a page change or a tap. The list helpers force a 4000 px layout
 * so every row is a child, and spinning state is read from the offset of the refresh view's first
 * child.
 */
package com.priletro.battery;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import app.battery.ble.BleController;
import app.battery.ble.SharedPrefsHelper;
import app.event.LanguageConstants;
import app.ui.language.LanguageDialog;

import blesim.BleSimulator;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.priletro.battery.bean.Countries;
import com.priletro.battery.bean.MyBaseInfoBean;
import com.priletro.battery.ui.Belgium.fragment.BelgiumBatteryFm;
import com.priletro.battery.ui.Belgium.fragment.BelgiumMyBatteryInfoFm;
import com.priletro.battery.ui.Belgium.fragment.BelgiumMyFm;
import com.priletro.battery.ui.Belgium.fragment.MyBaseInfoFm;
import com.priletro.battery.ui.Belgium.view.BelgiumIndexAct;
import com.priletro.battery.ui.French.fragment.BatteryFm;
import com.priletro.battery.ui.French.fragment.MyBatteryInfoFm;
import com.priletro.battery.ui.French.fragment.MyFm;
import com.priletro.battery.ui.French.view.GuidePageAct;
import com.priletro.battery.ui.French.view.IndexAct;
import com.priletro.battery.ui.StartPagerAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The "my" tab of the Belgium and French screens. */
public class MyTabJobsTest extends AppTest {
    /**
     * A voltage reply the tests expect to show as four cells; it replaces the eight-cell reply.
     */
    static final String FOUR_CELLS = "dd0400080ce40ce50ce30ce4fc3877";
    /**
     * Base-info values for BASIC, in row order: voltage, current, MAC, average cell voltage,
     * production date and cycles.
     */
    static final List<String> ROWS = Arrays.asList("13.0V", "1.0A", MAC, "3.3V", "2022-1", "5 times");
    /**
     * The eight cell voltages of VOLTAGES with a V unit, in cell order.
     */
    static final List<String> EIGHT = Arrays.asList("3.3V", "3.301V", "3.299V", "3.3V", "3.302V", "3.298V", "3.3V", "3.3V");
    static final int VALUE = R.id.id_adapter_my_base_info_value;
    static final int CELL = R.id.id_adapter_my_battery_info_value;
    static final int CHECK = R.id.id_adapter_my_base_info_img_state;

    BleSimulator.Battery battery;

    /** Index screen, stand-in battery connected from the list, "my" tab shown; the poll timer stopped. */
    BelgiumIndexAct belgium(Countries country) {
        battery = battery(NAME, MAC);
        BelgiumIndexAct index = start(BelgiumIndexAct.class, country);
        // The timer is cancelled before connecting, so the only readings are the ones the tests
        // trigger.
        index.timer.cancel();
        open(fragment(index, BelgiumBatteryFm.class).mRecy, index.mBottomNavigationBar);
        return index;
    }

    IndexAct french() {
        battery = battery(NAME, MAC);
        IndexAct index = start(IndexAct.class, Countries.French);
        index.timer.cancel();
        open(fragment(index, BatteryFm.class).mRecy, index.mBottomNavigationBar);
        return index;
    }

    static com.priletro.battery.ui.French.fragment.MyBaseInfoFm frBase(IndexAct index) {
        return fragment(index, com.priletro.battery.ui.French.fragment.MyBaseInfoFm.class);
    }

    /**
     * 2000 ms lets the connection and first reading finish. Tab 3 is the "my" tab, and the further
     * 1500 ms lets its pages load their data.
     */
    static void open(RecyclerView list, BottomNavigationBar bar) {
        list.getChildAt(0).findViewById(R.id.id_adapter_battery_state2).performClick();
        idle(2000);
        bar.selectTab(3);
        idle(1500);
    }

    /** Lays the list out tall enough for every row, then returns row i. */
    static View row(RecyclerView rv, int i) {
        // An exact 4000 × 4000 measure and layout makes RecyclerView bind every row of these short
        // lists at once, so child i is item i and getChildCount equals the item count.
        int size = MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY);
        rv.measure(size, size);
        rv.layout(0, 0, 4000, 4000);
        return rv.getChildAt(i);
    }

    static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        // Called only for its layout side effect, so the loop sees every row.
        row(rv, 0);
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    static void pull(ViewGroup refresh) {
        long t = SystemClock.uptimeMillis();
        for (int a : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Down at y 5, then move and up at y 605: a 600 px pull at x 10, with every event
            // stamped with the same time.
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, a, 10, a == MotionEvent.ACTION_DOWN ? 5 : 605, 0));
        }
    }

    /** The header holds the content down while it spins. */
    static boolean spinning(ViewGroup refresh) {
        return refresh.getChildAt(0).getTranslationY() > 0;
    }

    static ViewGroup titles(BelgiumMyFm my) {
        // The indicator's first child holds the title container as its own first child, with one
        // title view per page.
        return (ViewGroup) ((ViewGroup) my.mIndicator.getMagicIndicator().getChildAt(0)).getChildAt(0);
    }

    /**
     * The 100 ms idle lets the dialog show. The cast means the button must open a LanguageDialog.
     */
    static LanguageDialog tap(View button) {
        button.performClick();
        idle(100);
        return (LanguageDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void belgiumTitlesSwitchPagesAndWebsiteOpens() {
        BelgiumIndexAct index = belgium(Countries.Belgium);
        BelgiumMyFm my = fragment(index, BelgiumMyFm.class);
        ViewGroup titles = titles(my);
        // This Countries value gets three titles; liontronCellGridAndPull's value gets two and
        // hides the website button.
        assertEquals(3, titles.getChildCount());
        int header = my.mIndicator.getMagicIndicator().getHeight();
        // The indicator must be laid out to a positive height that the title text fits within.
        assertTrue(header > 0 && ((TextView) titles.getChildAt(0)).getTextSize() <= header);
        // Replies are set before switching pages, so each page's reload reads the new frames: four
        // cells on page 1 and -1.0 A on page 0.
        battery.reply(BASIC_COMMAND, BASIC_DISCHARGE).reply(VOLTAGE_COMMAND, FOUR_CELLS);

        titles.getChildAt(1).performClick();
        idle(1500);
        assertEquals(1, my.mPager.getCurrentItem());
        assertEquals(0xFF15BC83, ((TextView) titles.getChildAt(1)).getCurrentTextColor());
        assertEquals(0xFFFFFFFF, ((TextView) titles.getChildAt(0)).getCurrentTextColor());
        assertEquals(4, texts(fragment(index, BelgiumMyBatteryInfoFm.class).mRecy, CELL).size());

        titles.getChildAt(0).performClick();
        idle(1500);
        assertEquals("-1.0A", texts(fragment(index, MyBaseInfoFm.class).mRecy, VALUE).get(1));

        my.mView.findViewById(R.id.id_my_open_website).performClick();
        Intent web = shadowOf(index).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " http://www.store-one.example", web.getAction() + " " + web.getDataString());
    }

    @Test
    public void baseInfoRowsPullTimeoutAndCheckRow() {
        BelgiumIndexAct index = belgium(Countries.Belgium);
        MyBaseInfoFm base = fragment(index, MyBaseInfoFm.class);
        assertEquals(ROWS, texts(base.mRecy, VALUE));

        battery.reply(BASIC_COMMAND, BASIC_DISCHARGE);
        pull(base.mRefresh);
        assertTrue(spinning(base.mRefresh));
        idle(1500);
        assertFalse(spinning(base.mRefresh));
        assertEquals("-1.0A", texts(base.mRecy, VALUE).get(1));

        BelgiumMyBatteryInfoFm grid = fragment(index, BelgiumMyBatteryInfoFm.class);
        // Null replies leave both requests unanswered. At 4500 ms both are still spinning, and by
        // 6500 ms both have stopped, so the timeout ends between those two points.
        battery.reply(BASIC_COMMAND, null).reply(VOLTAGE_COMMAND, null);
        pull(base.mRefresh);
        pull(grid.mRefresh);
        idle(4500);
        assertTrue(spinning(base.mRefresh) && spinning(grid.mRefresh));
        idle(2000);
        assertFalse(spinning(base.mRefresh) || spinning(grid.mRefresh));

        // A row built with false is put first so its check image can be tapped; one click must
        // turn it to img_my_base_info_on. Drawables are compared by constant state, because
        // getDrawable returns a new instance each time.
        base.infoList.add(0, new MyBaseInfoBean("Alarm", false));
        base.infoAdapter.notifyDataSetChanged();
        row(base.mRecy, 0).findViewById(CHECK).performClick();
        android.widget.ImageView check = row(base.mRecy, 0).findViewById(CHECK);
        assertSame(check.getContext().getDrawable(R.mipmap.img_my_base_info_on).getConstantState(),
                check.getDrawable().getConstantState());
    }

    @Test
    public void liontronCellGridAndPull() {
        BelgiumIndexAct index = belgium(Countries.Liontron);
        BelgiumMyFm my = fragment(index, BelgiumMyFm.class);
        assertEquals(2, titles(my).getChildCount());
        assertEquals(View.GONE, my.mView.findViewById(R.id.id_my_open_website).getVisibility());
        BelgiumMyBatteryInfoFm grid = fragment(index, BelgiumMyBatteryInfoFm.class);
        assertEquals(EIGHT, texts(grid.mRecy, CELL));

        // The four-cell reply's values equal the first four of EIGHT, and the index labels restart
        // at 1.
        battery.reply(VOLTAGE_COMMAND, FOUR_CELLS);
        pull(grid.mRefresh);
        idle(1500);
        assertEquals(EIGHT.subList(0, 4), texts(grid.mRecy, CELL));
        assertEquals(Arrays.asList("1", "2", "3", "4"), texts(grid.mRecy, R.id.id_adapter_my_battery_info_index));
        assertFalse(spinning(grid.mRefresh));
    }

    @Test
    public void languageDialogCancelAndPick() {
        BelgiumIndexAct index = belgium(Countries.Belgium);
        View button = fragment(index, BelgiumMyFm.class).mView.findViewById(R.id.id_my_change_language);
        LanguageDialog dialog = tap(button);
        // Only the current language's button has a background. The Italian choice is hidden for
        // this Countries value but shown in the test that follows.
        assertNotNull(dialog.tvEnglish.getBackground());
        assertNull(dialog.tvDutch.getBackground());
        assertEquals(View.GONE, dialog.tvItalian.getVisibility());
        dialog.tvCancel.performClick();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog without starting any activity.
        assertNull(shadowOf(index).getNextStartedActivity());

        tap(button).tvGerman.performClick();
        // The 1000 ms idle lets the pick take effect: the language key is saved, the battery is
        // disconnected and the app restarts from StartPagerAct.
        idle(1000);
        assertEquals("de-rDE", SharedPrefsHelper.get(LanguageConstants.languageKey, ""));
        assertFalse(BleController.isConnected(MAC));
        Intent restart = shadowOf(index).getNextStartedActivity();
        assertEquals(StartPagerAct.class.getName(), restart.getComponent().getClassName());
        assertTrue(index.isFinishing());
    }

    @Test
    public void levoLithiumButtonsItalianAndStore() {
        BelgiumIndexAct index = belgium(Countries.LevoLithium);
        View my = fragment(index, BelgiumMyFm.class).mView;
        // This variant's language and website buttons are found by their _ll ids.
        LanguageDialog dialog = tap(my.findViewById(R.id.id_my_change_language_ll));
        assertEquals(View.VISIBLE, dialog.tvItalian.getVisibility());
        assertEquals(View.GONE, dialog.tvDutch.getVisibility());
        dialog.tvCancel.performClick();

        my.findViewById(R.id.id_my_open_website_ll).performClick();
        assertEquals("http://www.store-two.example", shadowOf(index).getNextStartedActivity().getDataString());
    }

    @Test
    public void frenchTabsAndPaging() {
        IndexAct index = french();
        MyFm my = fragment(index, MyFm.class);
        MyBatteryInfoFm grid = fragment(index, MyBatteryInfoFm.class);
        assertEquals(EIGHT, texts(grid.mRecy, CELL));
        battery.reply(BASIC_COMMAND, BASIC_DISCHARGE).reply(VOLTAGE_COMMAND, FOUR_CELLS);

        // The French tab uses two text tabs instead of a title indicator. Picking the second moves
        // the pager and colours that tab 0xFF1E88E5.
        my.mTob2Te.performClick();
        idle(1500);
        assertEquals(1, my.mPager.getCurrentItem());
        assertEquals(0xFF1E88E5, my.mTob2Te.getCurrentTextColor());
        assertEquals(4, texts(grid.mRecy, CELL).size());

        // Setting the pager directly must also bring back page 0's tab image and reload base info
        // with the discharge frame.
        my.mPager.setCurrentItem(0);
        idle(1500);
        assertEquals(View.VISIBLE, my.mTob1Img.getVisibility());
        assertEquals("-1.0A", texts(frBase(index).mRecy, VALUE).get(1));

        my.mView.findViewById(R.id.id_my_open_website).performClick();
        assertEquals("http://www.vendor-site.example", shadowOf(index).getNextStartedActivity().getDataString());
    }

    @Test
    public void frenchBaseInfoAndCellPulls() {
        IndexAct index = french();
        RecyclerView rows = frBase(index).mRecy;
        ViewGroup refresh = frBase(index).mRefresh;
        assertEquals(ROWS, texts(rows, VALUE));

        battery.reply(BASIC_COMMAND, BASIC_DISCHARGE);
        pull(refresh);
        assertTrue(spinning(refresh));
        idle(1500);
        assertFalse(spinning(refresh));
        assertEquals("-1.0A", texts(rows, VALUE).get(1));

        battery.reply(VOLTAGE_COMMAND, FOUR_CELLS);
        MyBatteryInfoFm grid = fragment(index, MyBatteryInfoFm.class);
        pull(grid.mRefresh);
        idle(1500);
        assertEquals(EIGHT.subList(0, 4), texts(grid.mRecy, CELL));
    }

    @Test
    public void pickedLanguageShowsAfterRestart() throws Exception {
        IndexAct index = french();
        // A value is stored under GuidePageAct's class name before the pick. The test expects the
        // splash to start IndexAct next, as the typed start below requires.
        SharedPrefsHelper.getInstance().put(GuidePageAct.class.getName(), "1").commit();
        tap(fragment(index, MyFm.class).mView.findViewById(R.id.id_my_change_language)).tvFrench.performClick();
        // The restart is replayed by hand: first the intent the index recorded, then the one the
        // splash recorded.
        StartPagerAct splash = start(shadowOf(index).getNextStartedActivity());
        IndexAct restarted = start(shadowOf(splash).getNextStartedActivity());
        restarted.timer.cancel();
        MyFm my = fragment(restarted, MyFm.class);
        // The French tab title and the French button's background show that the picked language
        // still applies after the restart.
        assertEquals("Infos de base", my.mTob1Te.getText().toString());
        LanguageDialog dialog = tap(my.mView.findViewById(R.id.id_my_change_language));
        assertNotNull(dialog.tvFrench.getBackground());
        assertNull(dialog.tvEnglish.getBackground());
    }
}
