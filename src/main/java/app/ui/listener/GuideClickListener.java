package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.priletro.battery.ui.Belgium.fragment.GuideFm;
import com.priletro.battery.ui.Belgium.fragment.GuideFm_ViewBinding;

/**
 * Belgium GuideFm go button click listener
 */
public class GuideClickListener extends DebouncingOnClickListener {
    public final GuideFm fragment;

    /**
     * The binding that creates this listener is passed in but not kept; only the fragment is
     * called.
     */
    public GuideClickListener(GuideFm_ViewBinding binding, GuideFm fragment) {
        this.fragment = fragment;
    }

    /**
     * The click is passed to the fragment. The base class filters out rapid repeat taps.
     */
    @Override
    public void doClick(View view) {
        // onViewClicked takes no view, so the fragment cannot tell which button fired. This
        // listener fits the go button alone.
        fragment.onViewClicked();
    }
}
