/*
 * Binds the refresh view and the RecyclerView of a MyBaseInfoFm layout by id into the fragment's
 * fields, throwing if either view is missing or of the wrong type. unbind nulls both fields and
 * the target.
 */
package com.priletro.battery.ui.Belgium.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priletro.battery.R;
import com.priletro.battery.ui.widget.PullRefreshView;

public class MyBaseInfoFm_ViewBinding<T extends MyBaseInfoFm> implements Unbinder {
  public T target;

  @UiThread
  public MyBaseInfoFm_ViewBinding(T target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_history_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_my_base_info_recy, "field 'mRecy'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // After one unbind, target is null, so calling unbind again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRefresh = null;
    target.mRecy = null;

    this.target = null;
  }
}
