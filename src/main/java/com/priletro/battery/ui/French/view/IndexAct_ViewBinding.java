/*
 * Binds the bottom navigation bar, the page view and the log list of IndexAct into its fields by
 * resource id, and nulls them in unbind().
 */
package com.priletro.battery.ui.French.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.priletro.battery.R;
import com.priletro.battery.ui.widget.CustomViewPager;

public class IndexAct_ViewBinding<T extends IndexAct> implements Unbinder {
  public T target;

  @UiThread
  public IndexAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each view must be present in source even when IndexAct leaves the log list hidden; the
    // quoted text names the field in a failed lookup.
    target.mBottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.id_index_bottom_navigation_bar, "field 'mBottomNavigationBar'", BottomNavigationBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_index_view_pager, "field 'mViewPager'", CustomViewPager.class);
    target.mRecyLog = Utils.findRequiredViewAsType(source, R.id.id_log, "field 'mRecyLog'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind(), since target is cleared last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBottomNavigationBar = null;
    target.mViewPager = null;
    target.mRecyLog = null;

    this.target = null;
  }
}
