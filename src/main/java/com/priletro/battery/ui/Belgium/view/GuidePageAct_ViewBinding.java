/*
 * Assigns the GuidePageAct's ViewPager from the layout by id, throwing if it is missing or of the
 * wrong type. unbind nulls that field and the target, so unbinding twice throws
 * IllegalStateException.
 */
package com.priletro.battery.ui.Belgium.view;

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

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mPage = null;

    this.target = null;
  }
}
