/*
 * Binds the dashboard fragment's view fields to the views of an inflated layout and wires up its
 * refresh button. The constructor looks up each view by id in source and stores it on target. The
 * refresh view is also kept in refreshView and given a LevoLithiumClickListener built from this
 * binding and the target. unbind reverses this: it nulls the same fields, detaches the click
 * listener and clears target, so it can succeed only once per binding.
 */
package com.priletro.battery.ui.Lion.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.lion.click.LevoLithiumClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priletro.battery.R;

public class LevoLithiumDashboardFm_ViewBinding<T extends LevoLithiumDashboardFm> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a second call and throws.
   */
  public T target;

  /**
   * Held apart from target.mButRefresh so unbind can remove the listener from the exact view it
   * was set on.
   */
  public View refreshView;

  @UiThread
  public LevoLithiumDashboardFm_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw IllegalStateException when an id is missing from
    // source, so a layout lacking any of these ids fails at bind time instead of leaving a null
    // field.
    target.mTeTotalVoltage = Utils.findRequiredViewAsType(source, R.id.id_dashboard_total_voltage, "field 'mTeTotalVoltage'", TextView.class);
    target.mTeCurrent = Utils.findRequiredViewAsType(source, R.id.id_dashboard_current, "field 'mTeCurrent'", TextView.class);
    target.mTeTemperature = Utils.findRequiredViewAsType(source, R.id.id_dashboard_temperature, "field 'mTeTemperature'", TextView.class);
    // Fetched as a plain View because the same view serves both as the ImageView field,
    // type-checked by castView, and as the click target.
    view = Utils.findRequiredView(source, R.id.id_dashboard_refresh, "field 'mButRefresh' and method 'onViewClicked'");
    target.mButRefresh = Utils.castView(view, R.id.id_dashboard_refresh, "field 'mButRefresh'", ImageView.class);
    refreshView = view;
    view.setOnClickListener(new LevoLithiumClickListener(this, target));
    target.mProResidualCapacityPercentage = Utils.findRequiredViewAsType(source, R.id.id_dashboard_residual_capacity_percentage_pro, "field 'mProResidualCapacityPercentage'", ProgressBar.class);
    target.mTeResidualCapacityPercentage = Utils.findRequiredViewAsType(source, R.id.id_dashboard_residual_capacity_percentage, "field 'mTeResidualCapacityPercentage'", TextView.class);
    target.mTeResidualCapacity = Utils.findRequiredViewAsType(source, R.id.id_dashboard_residual_capacity, "field 'mTeResidualCapacity'", TextView.class);
    target.mTeCycles = Utils.findRequiredViewAsType(source, R.id.id_dashboard_cycles, "field 'mTeCycles'", TextView.class);
    target.mTeW = Utils.findRequiredViewAsType(source, R.id.id_dashboard_w, "field 'mTeW'", TextView.class);
    target.mTeStandarCapacity = Utils.findRequiredViewAsType(source, R.id.id_dashboard_standar_capacity, "field 'mTeStandarCapacity'", TextView.class);
    target.mDyGroup = Utils.findRequiredViewAsType(source, R.id.id_dashboard_dy_group, "field 'mDyGroup'", RelativeLayout.class);
    target.mDy = Utils.findRequiredViewAsType(source, R.id.id_dashboard_dy, "field 'mDy'", ImageView.class);
    target.mTeBMS = Utils.findRequiredViewAsType(source, R.id.id_dashboard_bms, "field 'mTeBMS'", TextView.class);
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
    target.mProResidualCapacityPercentage = null;
    target.mTeResidualCapacityPercentage = null;
    target.mTeResidualCapacity = null;
    target.mTeCycles = null;
    target.mTeW = null;
    target.mTeStandarCapacity = null;
    target.mDyGroup = null;
    target.mDy = null;
    target.mTeBMS = null;

    // The listener installed in the constructor is removed before the view reference is dropped.
    refreshView.setOnClickListener(null);
    refreshView = null;

    this.target = null;
  }
}
