/*
 * Wires the views of a HistoryFm layout into the fragment's fields and releases them again. The
 * constructor finds each required view by id in source and casts it to its field's type. It also
 * attaches a HistoryClickListener to the delete image. unbind reverses this: it clears the fields,
 * detaches that listener and drops target, so a second unbind throws.
 */
package com.priletro.battery.ui.Belgium.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.ui.listener.HistoryClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priletro.battery.R;
import com.priletro.battery.ui.widget.LineChartView;
import com.priletro.battery.ui.widget.PullRefreshView;

public class HistoryFm_ViewBinding<T extends HistoryFm> implements Unbinder {
  public T target;

  /**
   * Kept apart from target.mImgDelete because unbind clears that field first and still needs this
   * reference afterwards to remove the click listener.
   */
  public View deleteView;

  @UiThread
  public HistoryFm_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLinTitleGroup = Utils.findRequiredViewAsType(source, R.id.id_history_title_group, "field 'mLinTitleGroup'", LinearLayout.class);
    // findRequiredView throws if the id is absent from source. The description names both the
    // field and the click method, so the error says which binding needed the view.
    view = Utils.findRequiredView(source, R.id.id_history_delete, "field 'mImgDelete' and method 'onViewClicked'");
    target.mImgDelete = Utils.castView(view, R.id.id_history_delete, "field 'mImgDelete'", ImageView.class);
    deleteView = view;
    // The listener gets both this binding and the target fragment, so clicks on the delete image
    // reach the fragment through it.
    view.setOnClickListener(new HistoryClickListener(HistoryFm_ViewBinding.this,
            target));
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_history_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.mLinChartResidualCapacity = Utils.findRequiredViewAsType(source, R.id.id_history_residual_capacity, "field 'mLinChartResidualCapacity'", LineChartView.class);
    target.mLinChartTemperature = Utils.findRequiredViewAsType(source, R.id.id_history_temperature, "field 'mLinChartTemperature'", LineChartView.class);
    target.mLinChartCurrent = Utils.findRequiredViewAsType(source, R.id.id_history_current, "field 'mLinChartCurrent'", LineChartView.class);
    target.mLinChartVoltage = Utils.findRequiredViewAsType(source, R.id.id_history_voltage, "field 'mLinChartVoltage'", LineChartView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once, because target is set to null at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mLinTitleGroup = null;
    target.mImgDelete = null;
    target.mRefresh = null;
    target.mLinChartResidualCapacity = null;
    target.mLinChartTemperature = null;
    target.mLinChartCurrent = null;
    target.mLinChartVoltage = null;

    // Detaching the listener drops the view's references to this binding and the fragment before
    // the view reference itself is released.
    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
