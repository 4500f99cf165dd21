/*
 * Checks how BatteryDetailBean and BatteryVoltageBean turn the hex reply frames held in AppTest
 * into display strings. Covered are the basic frame's fields, the protection text chosen from the
 * protection bit string, and the cell voltages with their average. The beans are built from
 * strings alone, so only a plain Application is configured, for resolving the protection string
 * resources.
 */
package com.priletro.battery;

import android.app.Application;

import com.priletro.battery.bean.BatteryDetailBean;
import com.priletro.battery.bean.BatteryVoltageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The rules the battery's reply frames are read by (they need no running app). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FrameRulesTest {

    @Test
    public void basicFrameFields() {
        BatteryDetailBean charge = BatteryDetailBean.getBatteryDetailBean(AppTest.BASIC);
        assertEquals("13.0", charge.getTotalVoltage());
        assertEquals("1.0", charge.getCurrent());
        assertEquals("100.0", charge.getResidualCapacity());
        assertEquals("5", charge.getCycles());
        assertEquals("80", charge.getResidualCapacityPercentage());
        // Temperature is read from the last sensor, counted from the frame's end.
        assertEquals("25.0", charge.getTemperature());
        // Packed date 0x2C21: year 2000 + 22, month 1.
        assertEquals("2022-1", charge.getDateOfProduction());
        // A raw current above 0x7FFF is a discharge.
        assertEquals("-1.0", BatteryDetailBean.getBatteryDetailBean(AppTest.BASIC_DISCHARGE).getCurrent());
    }

    @Test
    public void protectionTextFollowsHighestBit() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.str_protection_0),
                BatteryDetailBean.getBatteryDetailBean(AppTest.BASIC).getProtectionOfStateStr(app));
        assertEquals(app.getString(R.string.str_protection_5),
                BatteryDetailBean.getBatteryDetailBean(AppTest.BASIC_LOW_PROTECTED).getProtectionOfStateStr(app));
        // The bean is built with its protection string set directly, so the rule is tested without
        // a frame.
        BatteryDetailBean bean = new BatteryDetailBean();
        // Both strings begin with a one, yet only the thirteen-character string yields a
        // protection text, number 13; the four-character "1000" gives the normal text. The
        // positions of the ones decide the text, not merely whether a one is present.
        bean.setProtectionOfState("1000000000001");
        assertEquals(app.getString(R.string.str_protection_13), bean.getProtectionOfStateStr(app));
        bean.setProtectionOfState("1000");
        assertEquals(app.getString(R.string.str_protection_0), bean.getProtectionOfStateStr(app));
    }

    @Test
    public void cellVoltagesAndAverage() {
        // Cell values drop trailing zeros: 3.300 is shown as "3.3". The eight cells sum to 26.4 V,
        // and 26.4 / 8 is exactly 3.3, shown with its unit as "3.3V".
        BatteryVoltageBean cells = BatteryVoltageBean.getBatteryVoltageBean(AppTest.VOLTAGES);
        assertEquals(Arrays.asList("3.3", "3.301", "3.299", "3.3", "3.302", "3.298", "3.3", "3.3"), cells.getList());
        assertEquals("3.3V", cells.getAverageVoltage());
    }
}
