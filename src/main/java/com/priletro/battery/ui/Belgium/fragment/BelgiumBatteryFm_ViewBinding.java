/*
 * Binds the battery list fragment's views. The constructor looks up each required view in source
 * and stores it on the target. It also wires the QR image's click through a BatteryClickListener
 * built from this binding and the target. unbind reverses this by clearing the fields and the
 * click listener, and it can succeed only once.
 */
package com.priletro.battery.ui.Belgium.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ui.listener.BatteryClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priletro.battery.R;
import com.priletro.battery.ui.widget.WaveView;

public class BelgiumBatteryFm_ViewBinding<T extends BelgiumBatteryFm> implements Unbinder
{
    public T target;
    /**
     * Kept so that unbind can still detach the click listener after target.mImgQr has been
     * cleared.
     */
    public View qrView;

    @UiThread
    public BelgiumBatteryFm_ViewBinding(final T target, View source)
    {
        this.target = target;

        View view;
        target.mReTobBg = Utils.findRequiredViewAsType(source, R.id.id_belgium_battery_tob_bg, "field 'mReTobBg'",
                RelativeLayout.class);
        // Looked up as a plain View first because the same view is both the mImgQr field and the
        // click source.
        view = Utils.findRequiredView(source, R.id.id_belgium_battery_img_qr, "field 'mImgQr' and method 'onViewClicked'");
        target.mImgQr = Utils.castView(view, R.id.id_belgium_battery_img_qr, "field 'mImgQr'", ImageView.class);
        qrView = view;
        view.setOnClickListener(new BatteryClickListener(this, target));
        target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_belgium_battery_recy, "field 'mRecy'", RecyclerView.class);
        target.mWave = Utils.findRequiredViewAsType(source, R.id.id_belgium_battery_wave, "field 'mWave'", WaveView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        if (target == null)
        {
            // A second unbind finds target already null and fails here.
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mReTobBg = null;
        target.mImgQr = null;
        target.mRecy = null;
        target.mWave = null;

        qrView.setOnClickListener(null);
        qrView = null;

        this.target = null;
    }
}
