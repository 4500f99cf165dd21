/*
 * Binds HistoryFm's views for ButterKnife. The constructor finds each required view in the
 * inflated layout, stores it in the fragment's public fields, and attaches a click listener to the
 * delete view. unbind reverses this by nulling those fields and detaching the listener, and it may
 * run only once per binding.
 */
package com.priletro.battery.ui.French.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import app.ui.fragment.listener.HistoryFmClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priletro.battery.R;
import com.priletro.battery.ui.widget.LineChartView;
import com.priletro.battery.ui.widget.PullRefreshView;

public class HistoryFm_ViewBinding<T extends HistoryFm> implements Unbinder {
  public T target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  public View deleteView;

  @UiThread
  public HistoryFm_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_history_refresh, "field 'mRefresh'", PullRefreshView.class);
    target.mLinChartResidualCapacity = Utils.findRequiredViewAsType(source, R.id.id_history_residual_capacity, "field 'mLinChartResidualCapacity'", LineChartView.class);
    target.mLinChartTemperature = Utils.findRequiredViewAsType(source, R.id.id_history_temperature, "field 'mLinChartTemperature'", LineChartView.class);
    target.mLinChartCurrent = Utils.findRequiredViewAsType(source, R.id.id_history_current, "field 'mLinChartCurrent'", LineChartView.class);
    target.mLinChartVoltage = Utils.findRequiredViewAsType(source, R.id.id_history_voltage, "field 'mLinChartVoltage'", LineChartView.class);
    view = Utils.findRequiredView(source, R.id.id_history_delete, "method 'onViewClicked'");
    deleteView = view;
    // The listener is given both this binding and the target fragment.
    view.setOnClickListener(new HistoryFmClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefresh = null;
    target.mLinChartResidualCapacity = null;
    target.mLinChartTemperature = null;
    target.mLinChartCurrent = null;
    target.mLinChartVoltage = null;

    deleteView.setOnClickListener(null);
    deleteView = null;

    this.target = null;
  }
}
