/*
 * Debounced click handler that calls the guide fragment's onViewClicked for each click the base
 * class lets through.
 */
package app.ui.fragment.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.priletro.battery.ui.French.fragment.GuideFm;
import com.priletro.battery.ui.French.fragment.GuideFm_ViewBinding;

/**
 * GuideFm按钮点击监听器
 */
public class GuideFmClickListener extends DebouncingOnClickListener {
    public final GuideFm_ViewBinding binding;
    public final GuideFm fragment;

    public GuideFmClickListener(GuideFm_ViewBinding binding, GuideFm fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // No view is passed on, so every control bound to this listener gets the same handling.
        fragment.onViewClicked();
    }
}
