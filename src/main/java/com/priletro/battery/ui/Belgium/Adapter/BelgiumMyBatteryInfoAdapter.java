package com.priletro.battery.ui.Belgium.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priletro.battery.R;

import java.util.List;

/**
 * Cell voltage grid: one cell per voltage, with the cell's number and its voltage in V.
 */
public class BelgiumMyBatteryInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Callers pass a context as to the other row adapters; the cells need none.
     */
    public BelgiumMyBatteryInfoAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.adapter_my_battery_info, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        // Numbers start at 1: the cell at position 0 shows 1.
        helper.setText(R.id.id_adapter_my_battery_info_index, String.valueOf(helper.getLayoutPosition() + 1));
        // The voltage text is shown as given with V appended, for example "3.31" shows as 3.31V.
        // No rounding happens here.
        helper.setText(R.id.id_adapter_my_battery_info_value, item + "V");
    }
}
