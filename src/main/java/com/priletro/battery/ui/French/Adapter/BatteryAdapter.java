/*
 * Binds each BatteryBean into one row of the adapter_battery_list layout. The row shows the name
 * and MAC as text, and a signal icon chosen from the RSSI. A state label and a connect button take
 * their text, colour and background from whether BleController reports that MAC as connected. The
 * button is registered as a child click target, so the owning screen's item-child listener
 * receives taps on it.
 */
package com.priletro.battery.ui.French.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import app.battery.ble.BleController;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priletro.battery.R;
import com.priletro.battery.bean.BatteryBean;

import java.util.List;

public class BatteryAdapter extends BaseQuickAdapter<BatteryBean, BaseViewHolder> {

    /**
     * Kept from the constructor; it is the same list reference handed to the base adapter, so
     * mutating it and notifying the adapter changes the rows.
     */
    public Context mContext;
    public List<BatteryBean> batteryList;

    public BatteryAdapter(Context context, @Nullable List<BatteryBean> data) {
        super(R.layout.adapter_battery_list, data);
        mContext = context;
        batteryList = data;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BatteryBean item) {

        // 名字MAC
        helper.setText(R.id.id_adapter_battery_name, item.getName());
        helper.setText(R.id.id_adapter_battery_mac, item.getMac());

        // 信号强度
        ImageView signalView = helper.getView(R.id.id_adapter_battery_img);
        // RSSI buckets in dBm: above -60 gets four bars, -80 and below gets one.
        if (item.getRssi() > -60) {
            signalView.setImageResource(R.mipmap.img_battery_signal_4);
        } else if (item.getRssi() > -70) {
            // Example: an RSSI of -65 fails the -60 test but passes this one, so it gets three
            // bars.
            signalView.setImageResource(R.mipmap.img_battery_signal_3);
        } else if (item.getRssi() > -80) {
            // Example: -75 lands here and gets two bars.
            signalView.setImageResource(R.mipmap.img_battery_signal_2);
        } else {
            signalView.setImageResource(R.mipmap.img_battery_signal_1);
        }

        TextView stateView = helper.getView(R.id.id_adapter_battery_state1);
        TextView buttonView = helper.getView(R.id.id_adapter_battery_state2);
        // Connection state is read from BleController by MAC on every bind rather than stored in
        // the bean, so a row only changes after the adapter is notified again.
        if (BleController.isConnected(item.getMac())) {
            stateView.setText("(" + mContext.getString(R.string.str_connected) + ")");
            stateView.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_666));

            buttonView.setText(R.string.str_dis_connect);
            buttonView.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_666));
            buttonView.setBackgroundResource(R.drawable.battery_but);
        } else {
            stateView.setText("(" + mContext.getString(R.string.str_can_connect) + ")");
            stateView.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_off));

            buttonView.setText(R.string.str_connect);
            buttonView.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_off));
            buttonView.setBackgroundResource(R.drawable.battery_but_off);
        }

        // Taps on the button are delivered through setOnItemChildClickListener with this view id,
        // separate from whole-row clicks.
        helper.addOnClickListener(R.id.id_adapter_battery_state2);
    }
}
