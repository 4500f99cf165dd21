/*
 * Wires BatteryFm's views: it looks up the QR image and the device RecyclerView in the inflated
 * layout and stores them in the fragment's fields. QR clicks are routed through a
 * BatteryFmClickListener built from this binding and the fragment. unbind reverses this and may
 * run only once.
 */
package com.priletro.battery.ui.French.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.ui.fragment.listener.BatteryFmClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priletro.battery.R;

public class BatteryFm_ViewBinding<T extends BatteryFm> implements Unbinder {
    public T target;

    public View qrView;

    @UiThread
    public BatteryFm_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names the field and click method for the error raised when the id
        // is absent from the layout.
        view = Utils.findRequiredView(source, R.id.id_battery_img_qr, "field 'mImgQr' and method 'onViewClicked'");
        target.mImgQr = Utils.castView(view, R.id.id_battery_img_qr, "field 'mImgQr'", ImageView.class);
        // The view is kept here so unbind can still remove its listener after the fragment's
        // fields are cleared.
        qrView = view;
        view.setOnClickListener(new BatteryFmClickListener(this, target));
        target.mRecy = Utils.findRequiredViewAsType(source, R.id.id_battery_recy, "field 'mRecy'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgQr = null;
        target.mRecy = null;

        qrView.setOnClickListener(null);
        qrView = null;
    }
}
