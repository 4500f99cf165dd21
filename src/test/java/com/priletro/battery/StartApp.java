/*
 * Starts the app in Robolectric from its launcher and saves a screenshot. The package manager's
 * launch intent names the launcher activity, which is built and run. Three seconds of looper time
 * let its redirect fire, and the activity it started is then built and settled for one more
 * second. The decor view is drawn into a bitmap written to target/screenshot-<country>.png. The
 * whole class is skipped where StoreMachine finds the app's store cannot load.
 */
package com.priletro.battery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.priletro.battery.bean.Countries;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: Robolectric boots MyApplication, the manifest's launcher activity
 * starts, its redirect runs, and the screen it opens is drawn to a PNG whose path is printed.
 * -Dcountry=French|Belgium|Liontron|LevoLithium picks the variant.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void storeLoads() {
        // Skips every test here on machines where the app cannot start.
        StoreMachine.assumeStoreLoads();
    }

    @Test
    public void start() throws Exception {
        String country = System.getProperty("country", "Liontron");
        // Countries.valueOf throws IllegalArgumentException for a name outside the enum, so the
        // property must match a constant exactly; it is set before launch so the variant decides
        // the screens.
        MyApplication.getInstance().country = Countries.valueOf(country);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is loaded from the intent's component name, so whichever activity the manifest
        // marks as launcher is the one started.
        Activity splash = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        // Three seconds of main-looper time let the launcher's redirect run before its started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the PNG covers the whole screen.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshot-" + country + ".png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The printed line names the activity shown and the PNG's absolute path.
        System.out.println("SCREENSHOT " + screen.getClass().getSimpleName() + " -> " + png);
    }
}
