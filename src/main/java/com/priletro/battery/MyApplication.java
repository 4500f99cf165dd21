/*
 * Sets up the process-wide state when the app starts: a static reference to this object, the
 * ObjectBox store, the logger, and the saved UI language on older Android versions. onCreate runs
 * the steps in a fixed order. It stores the instance, calls initSdks (BLE logging, the core
 * library, the BLE controller, and finally the database), then configures logging. Last, it reads
 * the saved language. Other code reaches the store through getInstance().getBoxStore(), so
 * boxStore is usable only after onCreate has passed initSdks.
 */
package com.priletro.battery;

import android.app.Application;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import app.log.ArrayListFormatter;
import app.event.LanguageConstants;
import app.event.ObjectBoxModels;
import app.battery.ble.BleController;
import app.battery.common.util.BleLogSetup;
import app.battery.ble.LocaleUtil;
import app.battery.ble.SharedPrefsHelper;
import app.lib.core.init.LibraryInitializer;
import app.logging.LogManager;

import com.priletro.battery.bean.Countries;

import io.objectbox.BoxStore;

import java.io.File;

public class MyApplication extends Application {


    /**
     * Null until onCreate assigns it; there is one Application object per process, so the static
     * reference points at that object.
     */
    public static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Stays null until initObjectBox runs as the last step of initSdks.
     */
    public BoxStore boxStore;

    public BoxStore getBoxStore() {
        return boxStore;
    }


    /**
     * Starts as Liontron; active starts false. Both are public and mutable, so any caller may
     * change them at run time.
     */
    public Countries country = Countries.Liontron;
    public boolean active = false;

    // Method of initializing SDK
    public final void initSdks() {
        BleLogSetup.setup();
        LibraryInitializer.init(this);
        BleController.init(this);
        initObjectBox();
    }

    // Method of initializing log
    public void initLogger() {
        LogManager.LogConfig config = LogManager.config(this);
        config.setThreadInfo(false);
        config.setBorder(false);
        config.setTag("acme");
        config.setStackTrace(false);
        config.setSaveLog(false);
        // Built from the external storage root plus a fixed subfolder, with the file name set on
        // the next lines.
        config.setFolder(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "aaaa");
        config.setFileName("battery");
        config.setLogToFile(true);
        config.setEncrypt(true);
        config.setMethodCount(2);
        config.setMethodOffset(2);
        config.setLevel(1);
        config.setFlags(0);
        config.setMaxLines(3);
        config.setFormatter(new ArrayListFormatter(this));
        // Logs the finished configuration once, as its string form.
        LogManager.log(new Object[]{config.toString()});
    }

    // Method of initializing the database
    public final void initObjectBox() {
        boxStore = ObjectBoxModels.createModel()
                .androidContext(this)
                .build();
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onCreate() {
        super.onCreate();
        // Assigned before initSdks so that getInstance already returns this object while the
        // libraries and the database are being set up.
        instance = this;
        initSdks();
        initLogger();
        // An empty default means no language has been saved; TextUtils.isEmpty then skips
        // setLocale and the system locale stays.
        String language = (String) SharedPrefsHelper.get(LanguageConstants.languageKey, "");
        // Below Android 7.0, apply the saved language
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N && !TextUtils.isEmpty(language)) {
            LocaleUtil.setLocale(this, language);
        }
    }
}
