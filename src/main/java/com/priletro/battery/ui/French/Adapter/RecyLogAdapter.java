/*
 * Shows each string of the list as one row of the adapter_log layout, set as the text of a single
 * TextView, with no other per-row state.
 */
package com.priletro.battery.ui.French.Adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priletro.battery.R;

import java.util.List;

public class RecyLogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RecyLogAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_log, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.id_adapter_recy_log, item);
    }
}
