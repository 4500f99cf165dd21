/*
 * Connects DashboardFm's eight view fields to views looked up by id in the inflated layout, each
 * cast to its field's type. The refresh image forwards clicks through a DashboardFmClickListener
 * built from this binding and the fragment. unbind clears the fragment's fields, detaches the
 * click listener and rejects a second call with IllegalStateException.
 */
package com.priletro.battery.ui.French.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.fragment.listener.DashboardFmClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bluefire.widget.WaveProgressView;
import com.priletro.battery.R;

public class DashboardFm_ViewBinding<T extends DashboardFm> implements Unbinder {
    public T target;

    public View refreshView;

    @UiThread
    public DashboardFm_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTeTotalVoltage = Utils.findRequiredViewAsType(source, R.id.id_dashboard_total_voltage, "field 'mTeTotalVoltage'", TextView.class);
        target.mTeCurrent = Utils.findRequiredViewAsType(source, R.id.id_dashboard_current, "field 'mTeCurrent'", TextView.class);
        target.mTeTemperature = Utils.findRequiredViewAsType(source, R.id.id_dashboard_temperature, "field 'mTeTemperature'", TextView.class);
        // The refresh view is fetched untyped first because the same object both fills mButRefresh
        // after the cast and receives the click listener.
        view = Utils.findRequiredView(source, R.id.id_dashboard_refresh, "field 'mButRefresh' and method 'onViewClicked'");
        target.mButRefresh = Utils.castView(view, R.id.id_dashboard_refresh, "field 'mButRefresh'", ImageView.class);
        // Kept separately so unbind can detach the listener after the fragment's fields are
        // nulled.
        refreshView = view;
        view.setOnClickListener(new DashboardFmClickListener(this, target));
        target.mViewWaveProgress = Utils.findRequiredViewAsType(source, R.id.id_dashboard_wave_progress, "field 'mViewWaveProgress'", WaveProgressView.class);
        target.mTeStandarCapacity = Utils.findRequiredViewAsType(source, R.id.id_dashboard_standar_capacity, "field 'mTeStandarCapacity'", TextView.class);
        target.mTeResidualCapacity = Utils.findRequiredViewAsType(source, R.id.id_dashboard_residual_capacity, "field 'mTeResidualCapacity'", TextView.class);
        target.mTeCycles = Utils.findRequiredViewAsType(source, R.id.id_dashboard_cycles, "field 'mTeCycles'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes a repeated unbind fail at the check
        // above.
        this.target = null;

        target.mTeTotalVoltage = null;
        target.mTeCurrent = null;
        target.mTeTemperature = null;
        target.mButRefresh = null;
        target.mViewWaveProgress = null;
        target.mTeStandarCapacity = null;
        target.mTeResidualCapacity = null;
        target.mTeCycles = null;

        // Removing the listener stops the view from holding the DashboardFmClickListener, which
        // was built with this binding and the fragment.
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
