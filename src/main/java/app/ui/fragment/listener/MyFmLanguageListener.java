/*
 * Applies a language picked in the language dialog: the choice is committed to shared preferences,
 * every Bluetooth connection is dropped, and the app restarts at the start page in a fresh task.
 */
package app.ui.fragment.listener;

import android.content.Intent;

import app.battery.ble.BleController;
import app.battery.ble.SharedPrefsHelper;
import app.event.LanguageConstants;
import app.ui.language.LanguageDialog;

import com.priletro.battery.ui.French.fragment.MyFm;
import com.priletro.battery.ui.StartPagerAct;

/**
 * 我的页面语言选择监听器，保存语言后重启到启动页
 */
public class MyFmLanguageListener implements LanguageDialog.LanguageListener {

    public final MyFm fragment;

    public MyFmLanguageListener(MyFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLanguageSelected(String language) {
        // The choice is committed before the restart below, so it is stored by the time the new
        // task starts.
        SharedPrefsHelper.getInstance().put(LanguageConstants.languageKey, language).commit();

        // 断开连接
        BleController.disconnectAll();

        Intent intent = new Intent(fragment.getActivity(), StartPagerAct.class);
        // NEW_TASK together with CLEAR_TASK clears the existing activities of the task, so no
        // screen built in the old language stays on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        fragment.startActivity(intent);
        fragment.getActivity().finish();
    }
}
