/*
 * Looks up the bottom navigation bar, the paging view and the log RecyclerView of a
 * BelgiumIndexAct by id and stores them in its fields. It throws if any view is absent or of the
 * wrong type. unbind sets those three fields and the target back to null.
 */
package com.priletro.battery.ui.Belgium.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.priletro.battery.R;
import com.priletro.battery.ui.widget.CustomViewPager;

public class BelgiumIndexAct_ViewBinding<T extends BelgiumIndexAct> implements Unbinder {
  public T target;

  @UiThread
  public BelgiumIndexAct_ViewBinding(T target, View source) {
    this.target = target;

    target.mBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.id_index_bottom_navigation_bar, "field 'mBottomNavigationBar'", BottomNavigationBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_index_view_pager, "field 'mViewPager'", CustomViewPager.class);
    target.mRecyLog = Utils.findRequiredViewAsType(source, R.id.id_log, "field 'mRecyLog'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of the first call, a second unbind fails here instead
    // of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mBottomNavigationBar = null;
    target.mViewPager = null;
    target.mRecyLog = null;

    this.target = null;
  }
}
