/*
 * Binds the eight view fields of the simpler dashboard fragment to the inflated layout and wires
 * its refresh button. The constructor stores each required view on target and gives the refresh
 * view a LionDashboardClickListener built from this binding and the target, keeping that view in
 * refreshView. unbind nulls the same fields, detaches the listener and clears target, so a second
 * call throws IllegalStateException.
 */
package com.priletro.battery.ui.Lion.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.lion.click.LionDashboardClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priletro.battery.R;

public class LionDashboardFm_ViewBinding<T extends LionDashboardFm> implements Unbinder {
  public T target;

  /**
   * Held so unbind can clear the listener on the same view that received it.
   */
  public View refreshView;

  @UiThread
  public LionDashboardFm_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from source, so a layout without these
    // views fails as soon as it is bound.
    target.mTeTotalVoltage = Utils.findRequiredViewAsType(source, R.id.id_dashboard_total_voltage, "field 'mTeTotalVoltage'", TextView.class);
    target.mTeCurrent = Utils.findRequiredViewAsType(source, R.id.id_dashboard_current, "field 'mTeCurrent'", TextView.class);
    target.mTeTemperature = Utils.findRequiredViewAsType(source, R.id.id_dashboard_temperature, "field 'mTeTemperature'", TextView.class);
    // Fetched as a plain View because it serves both as the ImageView field, checked by castView,
    // and as the click target.
    view = Utils.findRequiredView(source, R.id.id_dashboard_refresh, "field 'mButRefresh' and method 'onViewClicked'");
    target.mButRefresh = Utils.castView(view, R.id.id_dashboard_refresh, "field 'mButRefresh'", ImageView.class);
    refreshView = view;
    view.setOnClickListener(new LionDashboardClickListener(this, target));
    target.mTeStandarCapacity = Utils.findRequiredViewAsType(source, R.id.id_dashboard_standar_capacity, "field 'mTeStandarCapacity'", TextView.class);
    target.mTeResidualCapacityPercentage = Utils.findRequiredViewAsType(source, R.id.id_dashboard_residual_capacity_percentage, "field 'mTeResidualCapacityPercentage'", TextView.class);
    target.mTeResidualCapacity = Utils.findRequiredViewAsType(source, R.id.id_dashboard_residual_capacity, "field 'mTeResidualCapacity'", TextView.class);
    target.mTeCycles = Utils.findRequiredViewAsType(source, R.id.id_dashboard_cycles, "field 'mTeCycles'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTeTotalVoltage = null;
    target.mTeCurrent = null;
    target.mTeTemperature = null;
    target.mButRefresh = null;
    target.mTeStandarCapacity = null;
    target.mTeResidualCapacityPercentage = null;
    target.mTeResidualCapacity = null;
    target.mTeCycles = null;

    refreshView.setOnClickListener(null);
    refreshView = null;

    this.target = null;
  }
}
