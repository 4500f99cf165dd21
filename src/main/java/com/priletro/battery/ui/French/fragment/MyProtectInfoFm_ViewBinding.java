/*
 * Binds the refresh view and the record list of MyProtectInfoFm into its fields by resource id and
 * clears them again in unbind().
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

public class MyProtectInfoFm_ViewBinding<T extends MyProtectInfoFm> implements Unbinder {
  public T target;

  @UiThread
  public MyProtectInfoFm_ViewBinding(T target, View source) {
    this.target = target;

    // Both views must exist in source; if one is missing, the field named in the quoted text is
    // reported.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_history_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_fm_belgium_my_protect_info_recy, "field 'mRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, since target is set to null as the last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefresh = null;
    target.mRecy = null;

    this.target = null;
  }
}
