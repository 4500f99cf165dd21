/*
 * Binds the guide pager view into GuidePageAct.mPage by resource id and sets that field back to
 * null in unbind().
 */
package com.priletro.battery.ui.French.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priletro.battery.R;

public class GuidePageAct_ViewBinding<T extends GuidePageAct> implements Unbinder {
  public T target;

  @UiThread
  public GuidePageAct_ViewBinding(T target, View source) {
    this.target = target;

    target.mPage = Utils.findRequiredViewAsType(source, R.id.id_guide_page, "field 'mPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind() already ran, because target is nulled as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPage = null;

    this.target = null;
  }
}
