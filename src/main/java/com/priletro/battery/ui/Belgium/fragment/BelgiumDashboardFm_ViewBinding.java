/*
 * Binds every view the dashboard fragment displays. The constructor looks up each id in source,
 * with every lookup required, and stores the typed view on the target. The refresh icon also gets
 * a DashboardClickListener built from this binding and the target. unbind clears all thirteen
 * fields, the click listener and the target, so it can succeed only once per binding, and the
 * fragment must not use these views afterwards.
 */
package com.priletro.battery.ui.Belgium.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.listener.DashboardClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priletro.battery.R;

public class BelgiumDashboardFm_ViewBinding<T extends BelgiumDashboardFm> implements Unbinder
{
    public T target;
    /**
     * Holds the refresh view itself so its listener can be removed in unbind, after
     * target.mButRefresh is already null.
     */
    public View refreshView;

    @UiThread
    public BelgiumDashboardFm_ViewBinding(final T target, View source)
    {
        this.target = target;

        View view;
        target.mTeTotalVoltage = Utils.findRequiredViewAsType(source, R.id.id_dashboard_total_voltage, "field 'mTeTotalVoltage'",
                TextView.class);
        target.mTeCurrent = Utils.findRequiredViewAsType(source, R.id.id_dashboard_current, "field 'mTeCurrent'", TextView.class);
        target.mTeTemperature = Utils.findRequiredViewAsType(source, R.id.id_dashboard_temperature, "field 'mTeTemperature'",
                TextView.class);
        // Looked up as a plain View first because the same view is both the mButRefresh field and
        // the click source.
        view = Utils.findRequiredView(source, R.id.id_dashboard_refresh, "field 'mButRefresh' and method 'onViewClicked'");
        target.mButRefresh = Utils.castView(view, R.id.id_dashboard_refresh, "field 'mButRefresh'", ImageView.class);
        refreshView = view;
        // Clicks on the refresh icon go to a DashboardClickListener that holds both this binding
        // and the target.
        view.setOnClickListener(new DashboardClickListener(this, target));
        target.mTeStandarCapacity = Utils.findRequiredViewAsType(source, R.id.id_dashboard_standar_capacity, "field 'mTeStandarCapacity'",
                TextView.class);
        target.mProResidualCapacityPercentage = Utils.findRequiredViewAsType(source, R.id.id_dashboard_residual_capacity_percentage_pro, "field 'mProResidualCapacityPercentage'", ProgressBar.class);
        target.mTeResidualCapacityPercentage = Utils.findRequiredViewAsType(source, R.id.id_dashboard_residual_capacity_percentage, "field 'mTeResidualCapacityPercentage'", TextView.class);
        target.mTeResidualCapacity = Utils.findRequiredViewAsType(source, R.id.id_dashboard_residual_capacity, "field 'mTeResidualCapacity'", TextView.class);
        target.mTeCycles = Utils.findRequiredViewAsType(source, R.id.id_dashboard_cycles, "field 'mTeCycles'", TextView.class);
        target.mTeW = Utils.findRequiredViewAsType(source, R.id.id_dashboard_w, "field 'mTeW'", TextView.class);
        target.mDyGroup = Utils.findRequiredViewAsType(source, R.id.id_dashboard_dy_group, "field 'mDyGroup'", RelativeLayout.class);
        target.mDy = Utils.findRequiredViewAsType(source, R.id.id_dashboard_dy, "field 'mDy'", ImageView.class);
        target.mTeBMS = Utils.findRequiredViewAsType(source, R.id.id_dashboard_bms, "field 'mTeBMS'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        if (target == null)
        {
            // Reached on a second unbind, since the first one sets target to null at its end.
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mTeTotalVoltage = null;
        target.mTeCurrent = null;
        target.mTeTemperature = null;
        target.mButRefresh = null;
        target.mTeStandarCapacity = null;
        target.mProResidualCapacityPercentage = null;
        target.mTeResidualCapacityPercentage = null;
        target.mTeResidualCapacity = null;
        target.mTeCycles = null;
        target.mTeW = null;
        target.mDyGroup = null;
        target.mDy = null;
        target.mTeBMS = null;

        // Removing the listener stops the view from keeping this binding and the target reachable.
        refreshView.setOnClickListener(null);
        refreshView = null;

        this.target = null;
    }
}
