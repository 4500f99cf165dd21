/*
 * Checks the logger the application sets up. It checks the console layout under the "acme" tag,
 * how a list argument is formatted, and the encrypted copy written to battery.log on external
 * storage. It also checks that, with AppConfig.logToBus on, lines reach the index screen's log
 * list.
 */
package com.priletro.battery;

import android.os.Environment;
import android.view.View;

import app.battery.ble.AppConfig;
import app.battery.ble.AppLogger;
import app.battery.ble.CipherHelper;
import app.logging.LogManager;

import com.priletro.battery.bean.Countries;
import com.priletro.battery.ui.Belgium.view.BelgiumIndexAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Log lines follow MyApplication's logger settings, and reach the index screen's list when asked. */
public class LoggingJobsTest extends AppTest {

    @Test
    public void linesFollowTheApplicationsSettings() throws Exception {
        AppLogger.logInfo("hello battery");
        LogManager.log(new Object[]{new ArrayList<>(Arrays.asList("a", "b"))});

        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("acme");
        // The last two items under the tag are taken to be the two calls above, in order, so
        // nothing else may log under it in between.
        String hello = items.get(items.size() - 2).msg;
        assertTrue(hello, hello.endsWith("hello battery"));
        // Two caller frames above the message, no thread line and no border.
        String[] lines = hello.split("\n");
        assertEquals(3, lines.length);
        assertTrue(lines[0].startsWith("at ") && lines[1].startsWith("at "));
        assertFalse(hello.contains("Thread") || hello.contains("│"));
        assertTrue(items.get(items.size() - 1).msg.endsWith("ALog Formatter ArrayList { [a, b] }"));

        // The file holds encrypted lines: the plain message appears in none of them, and at least
        // one decrypts with CipherHelper to a line ending in it.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "aaaa", "battery.log");
        List<String> written = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        assertFalse(String.join("\n", written).contains("hello battery"));
        assertTrue(written.stream().anyMatch(line -> CipherHelper.decrypt(line).endsWith("hello battery")));
    }

    @Test
    public void logToBusFillsTheIndexLogList() {
        // The flag is set before start because the activity decides on creation whether its log
        // list is shown.
        AppConfig.logToBus = true;
        BelgiumIndexAct index = start(BelgiumIndexAct.class, Countries.Belgium);
        assertEquals(View.VISIBLE, index.mRecyLog.getVisibility());
        AppLogger.logAndPublish("scan started");
        idle(0);
        assertTrue(index.logList.contains("scan started"));
    }
}
