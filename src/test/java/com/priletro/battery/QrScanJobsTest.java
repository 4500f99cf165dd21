/*
 * Drives the battery list's QR icon end to end. A click opens the scanner for a result, a drawn
 * image is given to the camera manager, and the test waits for the scanner's decode thread to
 * finish the activity. The scanner's result is then handed back to the index screen. The tests
 * check four cases: a decoded name moves the link to the battery of that name; a name scanned into
 * an empty list waits in BleController.autoConnectName until such a battery appears; an image
 * without a code toasts a failure; a refused camera permission never opens the scanner.
 */
package com.priletro.battery;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import app.battery.ble.BleController;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.priletro.battery.bean.Countries;
import com.priletro.battery.ui.Belgium.fragment.BelgiumBatteryFm;
import com.priletro.battery.ui.Belgium.fragment.BelgiumDashboardFm;
import com.priletro.battery.ui.Belgium.view.BelgiumIndexAct;
import com.priletro.battery.ui.French.fragment.BatteryFm;
import com.priletro.battery.ui.French.view.IndexAct;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.camera.CameraManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The QR icon, the scanner (camera stand-in, the app's decode thread) and the connect it leads to. */
public class QrScanJobsTest extends AppTest {
    /**
     * A second battery next to the inherited NAME and MAC, so a scan has another battery to switch
     * to.
     */
    static final String MAC2 = "AA:BB:CC:DD:EE:02";
    static final String NAME2 = "BAT-03"; // zxing misses the finder patterns of a drawn "BAT-02"

    /**
     * Set by scan() to the scanner it started, so tests can read its result intent and draw its
     * view afterwards.
     */
    CaptureActivity capture;

    @Before
    public void grantCamera() {
        // Granted before each test so the QR click goes straight to the scanner;
        // refusedCameraToastsWithoutScanner denies it again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void noFrames() {
        // Stops the preview, then requests frames on the main looper until hasFrame reports none,
        // so an image fed in one test cannot reach the next test's scanner.
        CameraManager.stopPreview();
        while (CameraManager.hasFrame()) CameraManager.requestPreviewFrame(new Handler(Looper.getMainLooper()), 0);
    }

    /**
     * Draws text as a 200 by 200 QR bitmap: each set module of the BitMatrix becomes a black pixel
     * and every other one white.
     */
    static Bitmap qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++) {
            // Row-major index: the pixel at (x, y) sits at y * width + x, so with width 200 the
            // pixel (3, 1) goes to index 203.
            for (int x = 0; x < m.getWidth(); x++) pixels[y * m.getWidth() + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
        }
        return Bitmap.createBitmap(pixels, m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /** Taps the QR icon, shows the camera the image, and hands the scanner's answer back to the index. */
    void scan(Activity index, android.view.View qrIcon, Bitmap image) throws Exception {
        // Robolectric records the scanner start instead of running it, so the intent is fetched
        // and started here by hand.
        qrIcon.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(index).getNextStartedActivityForResult();
        capture = start(opened.intent);
        // Decoding runs on the scanner's own thread, off the main looper, so the result does not
        // arrive at once.
        CameraManager.feed(image);
        // Polls up to 300 times at 50 ms, about 15 seconds in all, sleeping for the decode thread
        // and idling the main looper so its posted result can finish the activity.
        for (int i = 0; i < 300 && !capture.isFinishing(); i++) {
            Thread.sleep(50);
            idle(0);
        }
        // Fails here if neither a decoded nor a failed answer came in time.
        assertTrue("the scanner answered", capture.isFinishing());
        ShadowActivity scanner = shadowOf(capture);
        // Delivers the scanner's result code and data to the index as a real activity result; the
        // idle that follows lets the connect or toast it triggers run.
        shadowOf(index).receiveResult(opened.intent, scanner.getResultCode(), scanner.getResultIntent());
        idle(2000);
    }

    @Test
    public void qrCodeSwitchesToTheBatteryOfThatName() throws Exception {
        battery(NAME, MAC);
        battery(NAME2, MAC2);
        BelgiumIndexAct index = start(BelgiumIndexAct.class, Countries.Belgium);
        BelgiumBatteryFm list = fragment(index, BelgiumBatteryFm.class);
        assertEquals(2, list.batteryList.size());
        // Tapping the first row's state control connects MAC, so the scan below must drop one link
        // and make another.
        list.mRecy.getChildAt(0).findViewById(R.id.id_adapter_battery_state2).performClick();
        idle(2000);
        assertTrue(BleController.isConnected(MAC));

        // NAME2 decodes as result type 1, the success case.
        scan(index, list.mImgQr, qr(NAME2));
        assertEquals(1, shadowOf(capture).getResultIntent().getIntExtra("result_type", 0));
        // The scanner's content view is drawn onto a small canvas whose shadow records the circles
        // drawn, at least three for the found points.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0).draw(canvas);
        assertTrue("the viewfinder shows the found points", shadowOf(canvas).getCirclePaintHistoryCount() >= 3);

        // The old link is gone, the new battery is connected, and the pager has moved to page 1,
        // whose dashboard shows that battery's voltage.
        assertFalse(BleController.isConnected(MAC));
        assertTrue(BleController.isConnected(MAC2));
        assertEquals(1, index.mViewPager.getCurrentItem());
        TextView voltage = fragment(index, BelgiumDashboardFm.class).mTeTotalVoltage;
        assertEquals("13.0V", voltage.getText().toString());
    }

    @Test
    public void emptyListKeepsTheNameUntilAScanFindsIt() throws Exception {
        IndexAct index = start(IndexAct.class, Countries.French);
        BatteryFm list = fragment(index, BatteryFm.class);
        // An empty list, so nothing can match the scanned name yet.
        assertEquals(0, list.batteryList.size());

        scan(index, list.mImgQr, qr(NAME));
        assertEquals(NAME, BleController.autoConnectName);
        battery(NAME, MAC);
        // 10.5 seconds of looper time let the app see the battery added just before; connecting to
        // it clears the kept name.
        idle(10500);
        assertTrue(BleController.isConnected(MAC));
        assertNull(BleController.autoConnectName);
        assertEquals(1, index.mViewPager.getCurrentItem());
    }

    @Test
    public void imageWithoutCodeToasts() throws Exception {
        battery(NAME, MAC);
        IndexAct index = start(IndexAct.class, Countries.French);
        BatteryFm list = fragment(index, BatteryFm.class);

        // A blank bitmap holds no code, so the scanner answers with result type 2 and the index
        // toasts its failure text without connecting.
        scan(index, list.mImgQr, Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        assertEquals(2, shadowOf(capture).getResultIntent().getIntExtra("result_type", 0));
        assertEquals("解析二维码失败", toast());
        assertFalse(BleController.isConnected(MAC));
    }

    @Test
    public void refusedCameraToastsWithoutScanner() {
        // Denied after the @Before grant, so the click asks for the permission instead of opening
        // the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        BelgiumIndexAct index = start(BelgiumIndexAct.class, Countries.Belgium);
        fragment(index, BelgiumBatteryFm.class).mImgQr.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(index).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Answers the recorded request as a refusal; idle(0) then runs the toast posted for it.
        index.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle(0);
        assertEquals("Camera permission refused", toast());
        shadowOf(index).getNextStartedActivityForResult(); // the system's permission dialog
        // Once the dialog's start is discarded, no scanner start is left queued.
        assertNull(shadowOf(index).getNextStartedActivityForResult());
    }
}
