/*
 * Drives the Belgium and French index screens through BLE scanning, connecting, disconnecting and
 * reading against batteries registered with BleSimulator. It then checks the list rows,
 * dashboards, toasts, the saved MAC and the pager position. Each test registers its battery before
 * starting an activity, and the list already shows it when start returns. Connection and readings
 * arrive only while the test idles for the given milliseconds. Shared state sits in static holders
 * such as BleController, BluetoothKit.voltageInfo and SharedPrefsHelper, and the assertions read
 * those directly.
 */
package com.priletro.battery;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import app.battery.ble.AppConfig;
import app.battery.ble.BleController;
import app.battery.ble.BluetoothKit;
import app.battery.ble.SharedPrefsHelper;

import blesim.BleSimulator;

import com.priletro.battery.bean.Countries;
import com.priletro.battery.ui.Belgium.fragment.BelgiumBatteryFm;
import com.priletro.battery.ui.Belgium.fragment.BelgiumDashboardFm;
import com.priletro.battery.ui.Belgium.view.BelgiumIndexAct;
import com.priletro.battery.ui.French.fragment.BatteryFm;
import com.priletro.battery.ui.French.fragment.DashboardFm;
import com.priletro.battery.ui.French.view.IndexAct;
import com.priletro.battery.ui.Lion.fragment.LionDashboardFm;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scan, connect and live readings against the BLE stand-in. */
public class BleJobsTest extends AppTest {

    /**
     * getChildAt counts only laid-out children, so row is a position among the views on screen,
     * not an adapter position. A row outside that range gives null, and findViewById then throws a
     * NullPointerException.
     */
    public static TextView text(RecyclerView list, int row, int id) {
        return list.getChildAt(row).findViewById(id);
    }

    /**
     * The same state button connects a row when nothing is connected and disconnects the row that
     * is connected, as oneBatteryAtATimeAndDisconnectForgetsMac shows.
     */
    public static void tapConnect(RecyclerView list, int row) {
        list.getChildAt(row).findViewById(R.id.id_adapter_battery_state2).performClick();
    }

    @Test
    public void scanListsBatteryAndTabsWaitForConnection() {
        // The battery is registered before start so that row 0 exists as soon as the activity is
        // up; no idle is needed before the row assertions.
        battery(NAME, MAC);
        BelgiumIndexAct index = start(BelgiumIndexAct.class, Countries.Liontron);
        BelgiumBatteryFm list = fragment(index, BelgiumBatteryFm.class);
        assertEquals(NAME, text(list.mRecy, 0, R.id.id_adapter_battery_name).getText().toString());
        assertEquals(MAC, text(list.mRecy, 0, R.id.id_adapter_battery_mac).getText().toString());
        ImageView signal = list.mRecy.getChildAt(0).findViewById(R.id.id_adapter_battery_img);
        // The icon is checked by the resource it was created from, because a drawable object
        // cannot be compared by value.
        assertEquals(R.mipmap.img_battery_signal_3, shadowOf(signal.getDrawable()).getCreatedFromResId());

        // The wave keeps drawing when the view turns narrower after the waves moved on.
        Canvas canvas = new Canvas(Bitmap.createBitmap(600, 100, Bitmap.Config.ARGB_8888));
        list.mWave.layout(0, 0, 600, 100);
        // offsetA is pushed past 300, half the 600 px width, so that after the shrink below the
        // offset lies beyond the view's new width. Each draw must advance offsetA, or this loop
        // would never end.
        while (list.mWave.offsetA <= 300) {
            list.mWave.draw(canvas);
        }
        list.mWave.layout(0, 0, 300, 100);
        list.mWave.draw(canvas);

        // Tab 2 is selected while no battery is connected; the screen refuses with the
        // str_t_connect toast and the pager stays on page 0.
        index.mBottomNavigationBar.selectTab(2);
        idle(0);
        assertEquals(index.getString(R.string.str_t_connect), toast());
        assertEquals(0, index.mViewPager.getCurrentItem());
    }

    @Test
    public void refusedPermissionsStartNoScan() {
        // Denies both location permissions and both Bluetooth scan and connect permissions before
        // start, so the request the activity makes while starting cannot be granted.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        battery(NAME, MAC);
        BelgiumIndexAct index = start(BelgiumIndexAct.class, Countries.Belgium);
        // Reads back the request the activity made and answers it with PERMISSION_DENIED for every
        // entry. The result array is sized from that request so it matches however many
        // permissions were asked.
        ShadowActivity.PermissionsRequest asked = shadowOf(index).getLastRequestedPermission();
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        index.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        // Waits 11000 ms so that any scan the screen posts later would also have run; the list
        // must still be empty.
        idle(11000);
        assertEquals(0, fragment(index, BelgiumBatteryFm.class).batteryList.size());
    }

    @Test
    public void connectFillsDashboardAndSelectsIt() {
        battery(NAME, MAC);
        BelgiumIndexAct index = start(BelgiumIndexAct.class, Countries.Liontron);
        BelgiumBatteryFm list = fragment(index, BelgiumBatteryFm.class);
        // The progress dialog is up right after the tap and gone after 1500 ms, by which time the
        // pager has moved to page 1.
        tapConnect(list.mRecy, 0);
        assertTrue(list.progressDialog.isShowing());
        idle(1500);
        assertFalse(list.progressDialog.isShowing());
        assertEquals(1, index.mViewPager.getCurrentItem());
        LionDashboardFm dashboard = fragment(index, LionDashboardFm.class);
        // These values equal the fields FrameRulesTest reads from BASIC, each with its unit
        // appended: 13.0 V, 1.0 A, 25.0 ℃, 80 %, 100.0 Ah and 5 cycles.
        assertEquals("13.0V", dashboard.mTeTotalVoltage.getText().toString());
        assertEquals("1.0A", dashboard.mTeCurrent.getText().toString());
        assertEquals("25.0℃", dashboard.mTeTemperature.getText().toString());
        assertEquals("80%", dashboard.mTeResidualCapacityPercentage.getText().toString());
        assertEquals("100.0Ah", dashboard.mTeResidualCapacity.getText().toString());
        assertEquals("5" + index.getString(R.string.str_times), dashboard.mTeCycles.getText().toString());
        // A connection stores the MAC under the "mac" key; savedMacReconnectsOnScan starts from
        // that key.
        assertEquals(MAC, SharedPrefsHelper.get("mac", ""));
    }

    @Test
    public void dashboardShowsDischargeBandAndRefreshAsksAgain() {
        // The battery is registered directly so that its basic-info command is answered with
        // BASIC_LOW_PROTECTED, which shows 15 % and protection text 5.
        BleSimulator.Battery battery = BleSimulator.add(NAME, MAC, -50, RECORD).reply(BASIC_COMMAND, BASIC_LOW_PROTECTED);
        BelgiumIndexAct index = start(BelgiumIndexAct.class, Countries.Belgium);
        // Cancelling the poll timer leaves only two readings: the one after connecting and the one
        // the refresh click asks for.
        index.timer.cancel();
        tapConnect(fragment(index, BelgiumBatteryFm.class).mRecy, 0);
        idle(1500);
        BelgiumDashboardFm dashboard = fragment(index, BelgiumDashboardFm.class);
        // At 15 % the bar uses the yellow drawable; after the discharge frame below it switches to
        // green.
        assertEquals("15%", dashboard.mTeResidualCapacityPercentage.getText().toString());
        assertEquals(R.drawable.draw_battery_yellow,
                shadowOf(dashboard.mProResidualCapacityPercentage.getProgressDrawable()).getCreatedFromResId());
        assertEquals(index.getString(R.string.str_protection_5), dashboard.mTeBMS.getText().toString());
        // Power is voltage times current: 13.0 V × 1.0 A gives 13.0 W, and with the discharge
        // frame's -1.0 A it gives -13.0 W.
        assertEquals("13.0W", dashboard.mTeW.getText().toString());

        // The reply is changed before the click, so the refresh reads the discharge frame.
        battery.reply(BASIC_COMMAND, BASIC_DISCHARGE);
        dashboard.mButRefresh.performClick();
        // Refresh blanks the fields to "-" straight away; the new values appear only after the
        // idle lets the reply arrive.
        assertEquals("-", dashboard.mTeTotalVoltage.getText().toString());
        idle(1000);
        assertEquals("-1.0A", dashboard.mTeCurrent.getText().toString());
        assertEquals("-13.0W", dashboard.mTeW.getText().toString());
        assertEquals(R.drawable.draw_battery_green,
                shadowOf(dashboard.mProResidualCapacityPercentage.getProgressDrawable()).getCreatedFromResId());
    }

    @Test
    public void oneBatteryAtATimeAndDisconnectForgetsMac() {
        battery(NAME, MAC);
        battery("BAT-02", "AA:BB:CC:DD:EE:02");
        BelgiumIndexAct index = start(BelgiumIndexAct.class, Countries.Belgium);
        BelgiumBatteryFm list = fragment(index, BelgiumBatteryFm.class);
        tapConnect(list.mRecy, 0);
        idle(1500);
        // Tapping a second row while row 0 is connected is refused with a toast, and the second
        // battery is never connected.
        tapConnect(list.mRecy, 1);
        assertEquals(index.getString(R.string.str_t_connect_ble_now), toast());
        assertFalse(BleController.isConnected("AA:BB:CC:DD:EE:02"));

        // Tapping the connected row again disconnects it, saves an empty MAC and sends the pager
        // back to page 0.
        tapConnect(list.mRecy, 0);
        idle(0);
        assertFalse(BleController.isConnected(MAC));
        assertEquals("", SharedPrefsHelper.get("mac", ""));
        assertEquals(0, index.mViewPager.getCurrentItem());
    }

    @Test
    public void droppedLinkBlanksDashboardAndReturnsToList() {
        battery(NAME, MAC);
        BelgiumIndexAct index = start(BelgiumIndexAct.class, Countries.Belgium);
        tapConnect(fragment(index, BelgiumBatteryFm.class).mRecy, 0);
        idle(1500);
        // Dropping the link from the battery's side must blank the dashboard, return to the list
        // page and clear the application's active flag.
        BleSimulator.drop(MAC);
        idle(0);
        BelgiumDashboardFm dashboard = fragment(index, BelgiumDashboardFm.class);
        assertEquals("-", dashboard.mTeTotalVoltage.getText().toString());
        assertEquals("0%", dashboard.mTeResidualCapacityPercentage.getText().toString());
        assertEquals(0, index.mViewPager.getCurrentItem());
        assertFalse(MyApplication.getInstance().active);
    }

    @Test
    public void failedConnectToasts() {
        battery(NAME, MAC);
        // Only the next connect attempt fails; the toast, the closed dialog and the pager still on
        // page 0 are the failure path.
        BleSimulator.failNextConnects(1);
        BelgiumIndexAct index = start(BelgiumIndexAct.class, Countries.Belgium);
        BelgiumBatteryFm list = fragment(index, BelgiumBatteryFm.class);
        tapConnect(list.mRecy, 0);
        idle(0);
        assertEquals(index.getString(R.string.str_t_connect_err), toast());
        assertFalse(list.progressDialog.isShowing());
        assertEquals(0, index.mViewPager.getCurrentItem());
    }

    @Test
    public void savedMacReconnectsOnScan() {
        // commit() writes the preference before BluetoothKit.init reads it on the next line.
        SharedPrefsHelper.getInstance().put("mac", MAC).commit();
        // The saved MAC is read when the BLE stack starts, as at the next launch.
        BluetoothKit.init(MyApplication.getInstance());
        battery(NAME, MAC);
        // No row is tapped here, so only the saved MAC can have led to the connection found after
        // 1500 ms.
        BelgiumIndexAct index = start(BelgiumIndexAct.class, Countries.Liontron);
        idle(1500);
        assertTrue(BleController.isConnected(MAC));
        assertEquals("13.0V", fragment(index, LionDashboardFm.class).mTeTotalVoltage.getText().toString());
    }

    @Test
    public void voltageReplyIsJoinedFromTwoNotifications() {
        battery(NAME, MAC);
        BelgiumIndexAct index = start(BelgiumIndexAct.class, Countries.Belgium);
        tapConnect(fragment(index, BelgiumBatteryFm.class).mRecy, 0);
        idle(1500);
        // The voltage reply comes in two notifications that are joined into eight cell values, the
        // sixth being 3.298.
        BleController.requestVoltage();
        idle(0);
        assertEquals(8, BluetoothKit.voltageInfo.getList().size());
        assertEquals("3.298", BluetoothKit.voltageInfo.getList().get(5));
    }

    @Test
    public void fastBlePathScansConnectsAndReads() {
        // Turning useBluetoothKit off and reinitialising BleController sends scan, connect and
        // reads down the other path. Cell values then land in BleController.voltageInfo instead of
        // BluetoothKit.voltageInfo.
        AppConfig.useBluetoothKit = false;
        BleController.init(MyApplication.getInstance());
        battery(NAME, MAC);
        BelgiumIndexAct index = start(BelgiumIndexAct.class, Countries.Belgium);
        BelgiumBatteryFm list = fragment(index, BelgiumBatteryFm.class);
        assertEquals(NAME, text(list.mRecy, 0, R.id.id_adapter_battery_name).getText().toString());
        tapConnect(list.mRecy, 0);
        // This path is given 2000 ms, not 1500, before the pager and dashboard are checked.
        idle(2000);
        assertEquals(1, index.mViewPager.getCurrentItem());
        assertEquals("13.0V", fragment(index, BelgiumDashboardFm.class).mTeTotalVoltage.getText().toString());
        BleController.requestVoltage();
        idle(0);
        assertEquals(8, BleController.voltageInfo.getList().size());
    }

    @Test
    public void readingWhileInactiveIsKeptForTheDashboard() {
        battery(NAME, MAC);
        // Connects before any activity exists, so the reading arrives while the application is not
        // active. The French dashboard created afterwards must still show it.
        BluetoothKit.connect(MAC);
        idle(1500);
        assertFalse(MyApplication.getInstance().active);
        IndexAct index = start(IndexAct.class, Countries.French);
        assertEquals("13.0V", fragment(index, DashboardFm.class).mTeTotalVoltage.getText().toString());
    }

    @Test
    public void frenchIndexScansAndConnects() {
        // Same scan and connect flow as the Belgium tests, but through the French IndexAct,
        // BatteryFm and DashboardFm.
        battery(NAME, MAC);
        IndexAct index = start(IndexAct.class, Countries.French);
        BatteryFm list = fragment(index, BatteryFm.class);
        assertEquals(NAME, text(list.mRecy, 0, R.id.id_adapter_battery_name).getText().toString());
        tapConnect(list.mRecy, 0);
        idle(1500);
        assertEquals(1, index.mViewPager.getCurrentItem());
        assertEquals("13.0V", fragment(index, DashboardFm.class).mTeTotalVoltage.getText().toString());
    }
}
