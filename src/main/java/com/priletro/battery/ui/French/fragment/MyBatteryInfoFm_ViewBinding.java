/*
 * Binds MyBatteryInfoFm's refresh view and grid RecyclerView into its public fields, throwing if
 * either id is missing or of another type. unbind nulls both fields and throws if it is called
 * twice.
 */
package com.priletro.battery.ui.French.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priletro.battery.R;
import com.priletro.battery.ui.widget.PullRefreshView;

public class MyBatteryInfoFm_ViewBinding<T extends MyBatteryInfoFm> implements Unbinder {
  public T target;

  @UiThread
  public MyBatteryInfoFm_ViewBinding(T target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_history_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_my_battery_recy, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a repeated call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefresh = null;
    target.mRecy = null;

    this.target = null;
  }
}
