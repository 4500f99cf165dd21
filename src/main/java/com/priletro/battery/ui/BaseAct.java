package com.priletro.battery.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import app.battery.ble.AppLogger;
import app.battery.ble.EventBusHelper;
import app.battery.ble.LocaleUtil;
import app.battery.ble.SharedPrefsHelper;
import app.event.EventMessage;
import app.event.LanguageConstants;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's screens: shows them in the saved language, binds the layout's views and, when
 * isRegisterEventBus says so, receives bus events in onMessage while the screen exists.
 */
public abstract class BaseAct extends AppCompatActivity {

    /**
     * Both point at this activity once onCreate starts, and are null before that.
     */
    public BaseAct activity;
    public Context context;

    public abstract void initView();

    public abstract void initData();

    public abstract int getLayoutId();

    /**
     * Subclasses return true to receive bus events in onMessage.
     */
    public boolean isRegisterEventBus() {
        return false;
    }

    /**
     * The saved language, or "" (or null when the store cannot be read) when none was picked.
     */
    public static String savedLanguage() {
        return (String) SharedPrefsHelper.get(LanguageConstants.languageKey, "");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        String language = savedLanguage();
        // From Android 7.0 the locale comes with the wrapped base context.
        super.attachBaseContext(TextUtils.isEmpty(language) ? newBase : LocaleUtil.attachLocale(newBase, language));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView and the init hooks, so those can use activity and context.
        activity = this;
        context = this;
        String language = savedLanguage();
        // Below Android 7.0 attachLocale leaves the context as it is, so the resources are set here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && !TextUtils.isEmpty(language)) {
            LocaleUtil.setLocale(this, language);
        }
        // The layout is inflated first, because ButterKnife binds views that must already exist.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        // Registered after initView, so events never reach views or lists that are not made yet.
        if (isRegisterEventBus()) {
            EventBusHelper.registerIfNeeded(this);
        }
        // initData runs after registering, so events it causes can already reach onMessage.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called whatever isRegisterEventBus returned, so screens that never registered also pass
        // through it.
        EventBusHelper.unregisterIfNeeded(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMessage message) {
        // A subclass that overrides this keeps the logging only if it calls super.
        AppLogger.logInfo(getClass().getSimpleName() + " <- " + message);
    }

    /**
     * Closes the progress dialogs the screen's fragments show (the battery list's connect progress).
     */
    public void dismissProgressDialog() {
        // Only fragments in this activity's own manager are reached, not their child fragments.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFm) {
                ((BaseFm) fragment).dismissProgressDialog();
            }
        }
    }
}
