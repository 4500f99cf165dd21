package app.lib.core.init;

import android.app.Application;

import com.uuzuche.lib_zxing.activity.ZXingLibrary;

/**
 * Starts the libraries that need the Application before any screen opens: the QR scanner reads the
 * screen's display metrics here to size its camera preview and viewfinder.
 */
public class LibraryInitializer {

    public static void init(Application app) {
        // Must run before the scanner opens, since it sizes its preview from these metrics.
        ZXingLibrary.initDisplayOpinion(app);
    }
}
