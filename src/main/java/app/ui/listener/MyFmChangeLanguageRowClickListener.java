package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.priletro.battery.ui.Belgium.fragment.BelgiumMyFm;
import com.priletro.battery.ui.Belgium.fragment.BelgiumMyFm_ViewBinding;

/**
 * BelgiumMyFm change-language row click listener
 */
public class MyFmChangeLanguageRowClickListener extends DebouncingOnClickListener {
    public final BelgiumMyFm fragment;

    /**
     * The binding that creates this listener is passed in but not kept; only the fragment is
     * called.
     */
    public MyFmChangeLanguageRowClickListener(BelgiumMyFm_ViewBinding binding, BelgiumMyFm fragment) {
        this.fragment = fragment;
    }

    /**
     * The clicked view is passed on so the fragment can tell which button was tapped. Rapid repeat
     * taps are filtered out.
     */
    @Override
    public void doClick(View view) {
        // The button listener calls the same onViewClicked. Only the passed view tells the
        // fragment that this was the row, not the button.
        fragment.onViewClicked(view);
    }
}
