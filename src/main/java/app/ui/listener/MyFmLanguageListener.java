package app.ui.listener;

import android.content.Intent;

import app.battery.ble.BleController;
import app.battery.ble.SharedPrefsHelper;
import app.event.LanguageConstants;
import app.ui.language.LanguageDialog;

import com.priletro.battery.ui.Belgium.fragment.BelgiumMyFm;
import com.priletro.battery.ui.StartPagerAct;

/**
 * Language pick of BelgiumMyFm: saves the language, disconnects and restarts at the start page.
 */
public class MyFmLanguageListener implements LanguageDialog.LanguageListener {

    public final BelgiumMyFm fragment;

    public MyFmLanguageListener(BelgiumMyFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLanguageSelected(String language) {
        // Saved before the restart, so the start page reads the new value.
        SharedPrefsHelper.getInstance().put(LanguageConstants.languageKey, language).commit();

        // Every battery is disconnected before the restart, so the new start page begins with no
        // connection.
        BleController.disconnectAll();

        // The host activity must still be attached here. Both the intent and the finish below use
        // it.
        Intent intent = new Intent(fragment.getActivity(), StartPagerAct.class);
        // The start page opens as the only activity of a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        fragment.startActivity(intent);
        // Finishing closes the current screen right away, in addition to the task clear requested
        // by the flags.
        fragment.getActivity().finish();
    }
}
