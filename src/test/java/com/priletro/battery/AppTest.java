/*
 * Gives Robolectric tests a way to start screens under a chosen country, run main-looper work,
 * find fragments and read toasts. battery() adds a simulated battery that answers the basic and
 * voltage commands. Both start methods record their controllers, so newProcess can tear down each
 * screen still alive. newProcess then runs pending main-thread work, closes the store and clears
 * the static BLE, preference, toast and fragment fields.
 */
package com.priletro.battery;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import app.battery.ble.AppConfig;
import app.battery.ble.BleController;
import app.battery.ble.BluetoothKit;
import app.battery.ble.SharedPrefsHelper;
import app.battery.ble.ToastHelper;

import blesim.BleSimulator;

import com.priletro.battery.bean.Countries;
import com.priletro.battery.ui.Belgium.fragment.BelgiumBatteryFm;
import com.priletro.battery.ui.French.fragment.BatteryFm;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that start MyApplication: skipped where ObjectBox cannot load, BLE permissions
 * granted, and the process-wide state (which Robolectric keeps across tests) reset after each test,
 * as a new process would have it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String MAC = "AA:BB:CC:DD:EE:01";
    public static final String NAME = "BAT-01";
    /** Advertises the battery service 0xff00, which FastBle's scan rule asks for. */
    public static final byte[] RECORD = {3, 3, 0x00, (byte) 0xff};
    /**
     * Replies for the simulated battery: battery() pairs BASIC with BASIC_COMMAND and VOLTAGES
     * with VOLTAGE_COMMAND, while the other two BASIC variants are not wired here.
     */
    public static final String BASIC = "dd03001b051400642710271000052c2100000000000010500304020ba50ba5fcdf77";
    public static final String BASIC_DISCHARGE = "dd03001b0514ff9c2710271000052c2100000000000010500304020ba50ba5fba877";
    public static final String BASIC_LOW_PROTECTED = "dd03001b051400642710271000052c21000000000010100f0304020ba50ba5fd1077";
    public static final String VOLTAGES = "dd0400100ce40ce50ce30ce40ce60ce20ce40ce4f87077";
    public static final String BASIC_COMMAND = "DDA50300FFFD77";
    public static final String VOLTAGE_COMMAND = "DDA50400FFFC77";

    public final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void storeLoads() {
        StoreMachine.assumeStoreLoads();
    }

    @Before
    public void grantBle() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
    }

    public static BleSimulator.Battery battery(String name, String mac) {
        return BleSimulator.add(name, mac, -60, RECORD).reply(BASIC_COMMAND, BASIC).reply(VOLTAGE_COMMAND, VOLTAGES);
    }

    public <T extends Activity> T start(Class<T> type, Countries country) {
        MyApplication.getInstance().country = country;
        // The country is set first because screens and the pager adapter read it while being
        // built; setup() drives the activity through create, start, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        controllers.add(controller);
        // idle(0) runs main-thread work already due, such as a posted redirect, but leaves delayed
        // tasks queued.
        idle(0);
        return controller.get();
    }

    public <T extends Activity> T start(Intent intent) throws Exception {
        // The class comes from the intent's component, so the intent must name an explicit
        // activity, and T is whatever the caller expects.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle(0);
        return controller.get();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The screen's fragment of that type, or one of the pages that its fragments hold. */
    public static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        F found = fragment(activity.getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    static <F extends Fragment> F fragment(FragmentManager manager, Class<F> type) {
        for (Fragment f : manager.getFragments()) {
            // A fragment of the wanted type wins. Otherwise only added fragments are searched,
            // since an unattached fragment's child manager throws. The search is depth-first, so
            // the first match in list order is returned.
            F found = type.isInstance(f) ? type.cast(f) : f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static String toast() {
        // Null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    @After
    public void newProcess() {
        for (ActivityController<?> c : controllers) {
            // Screens the test already destroyed are skipped, so each is destroyed once.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        // Lets work posted during teardown run before the store closes.
        idle(0);
        // Closed so the next test's application opens the store again.
        MyApplication.getInstance().getBoxStore().close();
        BleSimulator.reset();
        EventBus.getDefault().removeAllStickyEvents();
        AppConfig.useBluetoothKit = true;
        AppConfig.logToBus = false;
        BluetoothKit.batteryList.clear();
        BluetoothKit.basicBuffer.setLength(0);
        BluetoothKit.voltageBuffer.setLength(0);
        BluetoothKit.connectedMac = null;
        BleController.detailInfo = BluetoothKit.detailInfo = null;
        BleController.voltageInfo = BluetoothKit.voltageInfo = null;
        BleController.basicBuffer.setLength(0);
        BleController.voltageBuffer.setLength(0);
        BleController.connectedDevice = null;
        BleController.autoConnectName = null;
        BleController.scanEnabled = true;
        BleController.collectingDevices = true;
        BleController.reconnectPending = true;
        BleController.notifyOpened = false;
        // Dropping the helper's instance, prefs and editor keeps this test's preference objects
        // from carrying over.
        SharedPrefsHelper.instance = null;
        SharedPrefsHelper.prefs = null;
        SharedPrefsHelper.editor = null;
        ToastHelper.toast = null;
        // Cached page instances are dropped, so the next screen builds new pages instead of ones
        // tied to destroyed activities.
        BatteryFm.sInstance = null;
        BelgiumBatteryFm.instance = null;
    }
}
