/*
 * Checks SharedPrefsHelper against its backing preferences file "sp". Values of each supported
 * type read back through get, while no key or value on disk shows the plain text. Removing a key
 * brings back its default. An empty key or a null value writes nothing. The helper is static, so
 * each test binds it to the application first and clears it afterwards.
 */
package com.priletro.battery;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.battery.ble.SharedPrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

/** The settings store keeps keys and values encoded and reads them back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsTest {

    @Before
    public void store() {
        // Binds the static helper to this test's application; forget() nulls its instance, prefs
        // and editor so the next init starts fresh.
        SharedPrefsHelper.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void forget() {
        SharedPrefsHelper.instance = null;
        SharedPrefsHelper.prefs = null;
        SharedPrefsHelper.editor = null;
    }

    @Test
    public void eachTypeRoundTripsEncoded() {
        // Each default passed to get has the stored value's type, so count comes back as 7 against
        // default 0 and time as 9L against 0L.
        SharedPrefsHelper.getInstance().put("mac", "AA:BB:CC:DD:EE:01").put("count", 7).put("on", true)
                .put("ratio", 0.5f).put("time", 9L).commit();
        assertEquals("AA:BB:CC:DD:EE:01", SharedPrefsHelper.get("mac", ""));
        assertEquals(7, SharedPrefsHelper.get("count", 0));
        assertEquals(true, SharedPrefsHelper.get("on", false));
        assertEquals(0.5f, SharedPrefsHelper.get("ratio", 0f));
        assertEquals(9L, SharedPrefsHelper.get("time", 0L));

        // Reads the raw file behind the helper: no key may contain mac and no value AA:BB, which
        // shows both key and value are stored encoded.
        SharedPreferences disk = RuntimeEnvironment.getApplication().getSharedPreferences("sp", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : disk.getAll().entrySet()) {
            assertFalse(entry.getKey(), entry.getKey().contains("mac"));
            assertFalse(String.valueOf(entry.getValue()).contains("AA:BB"));
        }
    }

    @Test
    public void defaultsEmptyKeysAndRemove() {
        assertEquals("", SharedPrefsHelper.get("language", ""));
        SharedPrefsHelper.getInstance().put("language", "2").commit();
        SharedPrefsHelper.getInstance().remove("language").commit();
        assertEquals("", SharedPrefsHelper.get("language", ""));

        SharedPrefsHelper.getInstance().put("", "x").put("nothing", null).commit();
        // Neither the empty key nor the null value reached the file.
        assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("sp", Context.MODE_PRIVATE).getAll().size());
        // An empty key or a null default hands back the editor, not a value.
        assertSame(SharedPrefsHelper.editor, SharedPrefsHelper.get("", "x"));
        assertSame(SharedPrefsHelper.editor, SharedPrefsHelper.get("language", null));
    }
}
