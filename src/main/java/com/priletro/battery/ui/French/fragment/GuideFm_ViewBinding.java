/*
 * Binds GuideFm's go button and background group from the inflated layout and forwards go-button
 * clicks through GuideFmClickListener. unbind clears both fields and the listener, and only once.
 */
package com.priletro.battery.ui.French.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import app.ui.fragment.listener.GuideFmClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priletro.battery.R;

public class GuideFm_ViewBinding<T extends GuideFm> implements Unbinder {
    public T target;

    public View goView;

    @UiThread
    public GuideFm_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.id_fm_guide_pager_go, "field 'mButGo' and method 'onViewClicked'");
        // mButGo is declared as a plain View, so no cast is needed.
        target.mButGo = view;
        goView = view;
        view.setOnClickListener(new GuideFmClickListener(this, target));
        target.mGroup = Utils.findRequiredViewAsType(source, R.id.id_fm_guide_pager_group, "field 'mGroup'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButGo = null;
        target.mGroup = null;

        // goView is kept so the listener can be removed after the fragment's fields are cleared.
        goView.setOnClickListener(null);
        goView = null;
    }
}
