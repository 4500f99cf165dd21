/*
 * Binds GuideFm's go button and background group under a root view and attaches a
 * GuideClickListener to the button. unbind nulls both fields, detaches the listener and nulls the
 * target, so it can only run once.
 */
package com.priletro.battery.ui.Belgium.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import app.ui.listener.GuideClickListener;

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
    // One view serves as both the mButGo field and the click source. It is kept in goView so
    // unbind can detach the listener after the target field is nulled.
    view = Utils.findRequiredView(source, R.id.id_fm_guide_pager_go, "field 'mButGo' and method 'onViewClicked'");
    target.mButGo = view;
    goView = view;
    view.setOnClickListener(new GuideClickListener(this,target));
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.id_fm_guide_pager_group, "field 'mGroup'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mButGo = null;
    target.mGroup = null;

    goView.setOnClickListener(null);
    goView = null;

    this.target = null;
  }
}
