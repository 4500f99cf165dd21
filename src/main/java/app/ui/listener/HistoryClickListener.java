package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.priletro.battery.ui.Belgium.fragment.HistoryFm;
import com.priletro.battery.ui.Belgium.fragment.HistoryFm_ViewBinding;

/**
 * Belgium HistoryFm delete button click listener
 */
public class HistoryClickListener extends DebouncingOnClickListener {
    public final HistoryFm fragment;

    /**
     * The binding that creates this listener is passed in but not kept; only the fragment is
     * called.
     */
    public HistoryClickListener(HistoryFm_ViewBinding binding, HistoryFm fragment) {
        this.fragment = fragment;
    }

    /**
     * The click is passed to the fragment. The base class filters out rapid repeat taps.
     */
    @Override
    public void doClick(View view) {
        // onViewClicked takes no view, so the delete button is the only one this listener can
        // serve without ambiguity.
        fragment.onViewClicked();
    }
}
