/*
 * Binds the pull-to-refresh container and the grid RecyclerView of the voltage fragment onto its
 * fields, with each lookup required. unbind clears both fields and the target, and a second call
 * throws IllegalStateException because target is already null.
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

public class BelgiumMyBatteryInfoFm_ViewBinding<T extends BelgiumMyBatteryInfoFm> implements Unbinder
{
    public T target;

    @UiThread
    public BelgiumMyBatteryInfoFm_ViewBinding(T target, View source)
    {
        // The target is kept only so that unbind can clear its fields later.
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.id_history_refresh, "field 'mRefresh'", PullRefreshView.class);
        target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_my_battery_recy, "field 'mRecy'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mRefresh = null;
        target.mRecy = null;

        this.target = null;
    }
}
