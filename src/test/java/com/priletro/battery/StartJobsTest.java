/*
 * Runs once per Countries variant. Each row gives the guide the launcher should open (null when
 * the variant opens its index directly), the guide's first page background and the index it leads
 * to. The test launches, walks the guide to its third page and taps the go button shown there. It
 * then checks that the index opens, that SharedPrefsHelper stores "1" under the guide's class
 * name, and that a second launch skips the guide.
 */
package com.priletro.battery;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.battery.ble.SharedPrefsHelper;

import com.priletro.battery.bean.Countries;
import com.priletro.battery.ui.Belgium.view.BelgiumIndexAct;
import com.priletro.battery.ui.French.view.IndexAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The launcher opens the variant's guide (or index), and "go" on the guide's last page ends it for good. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class StartJobsTest extends AppTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> variants() {
        // LevoLithium has no guide, so its page resource 0 is never read.
        return Arrays.asList(new Object[][]{
                {Countries.Liontron, com.priletro.battery.ui.Belgium.view.GuidePageAct.class, R.mipmap.img_l_page_1, BelgiumIndexAct.class},
                {Countries.Belgium, com.priletro.battery.ui.Belgium.view.GuidePageAct.class, R.mipmap.img_b_page_1, BelgiumIndexAct.class},
                {Countries.French, com.priletro.battery.ui.French.view.GuidePageAct.class, R.mipmap.img_page_1, IndexAct.class},
                {Countries.LevoLithium, null, 0, BelgiumIndexAct.class}});
    }

    public final Countries country;
    public final Class<? extends Activity> guide;
    public final int firstPage;
    public final Class<? extends Activity> index;

    public StartJobsTest(Countries country, Class<? extends Activity> guide, int firstPage, Class<? extends Activity> index) {
        this.country = country;
        this.guide = guide;
        this.firstPage = firstPage;
        this.index = index;
    }

    /**
     * The variant is set before the launcher starts; the launcher must finish, and the intent it
     * started is returned as the screen it redirects to.
     */
    public Intent launch() throws Exception {
        MyApplication.getInstance().country = country;
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = start(launcher);
        assertEquals(true, splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void guideOnceThenIndex() throws Exception {
        Intent first = launch();
        // A variant without a guide only checks that the launcher goes straight to its index.
        if (guide == null) {
            assertEquals(index.getName(), first.getComponent().getClassName());
            return;
        }
        assertEquals(guide.getName(), first.getComponent().getClassName());
        FragmentActivity guideScreen = start(first);
        ViewPager pages = guideScreen.findViewById(R.id.id_guide_page);
        // Three pages, the first using this variant's background and keeping its go button hidden.
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(firstPage, shadowOf(pages.getChildAt(0).findViewById(R.id.id_fm_guide_pager_group).getBackground()).getCreatedFromResId());
        assertNotEquals(View.VISIBLE, pages.getChildAt(0).findViewById(R.id.id_fm_guide_pager_go).getVisibility());

        // After moving to the last page and idling, the go button is picked by visibility among
        // all kept pages rather than by child position.
        pages.setCurrentItem(2);
        idle(0);
        View go = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            View button = pages.getChildAt(i).findViewById(R.id.id_fm_guide_pager_go);
            go = button.getVisibility() == View.VISIBLE ? button : go;
        }
        // If no page shows its go button, go stays null and this click throws.
        go.performClick();
        assertEquals(index.getName(), shadowOf(guideScreen).getNextStartedActivity().getComponent().getClassName());
        // Finishing the guide records "1" under its class name; the second launch below shows that
        // this sends the launcher straight to the index.
        assertEquals("1", SharedPrefsHelper.get(guide.getName(), ""));

        assertEquals(index.getName(), launch().getComponent().getClassName());
    }
}
