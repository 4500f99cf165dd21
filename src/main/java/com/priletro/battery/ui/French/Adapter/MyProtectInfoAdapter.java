/*
 * Lists stored protection events, each row with a name and a date string, and a divider line shown
 * under every row except the last.
 */
package com.priletro.battery.ui.French.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priletro.battery.R;
import com.priletro.battery.bean.ProtectInfoBean;

import java.util.List;

public class MyProtectInfoAdapter extends BaseQuickAdapter<ProtectInfoBean, BaseViewHolder> {

    public Context mContext;
    public List<ProtectInfoBean> protectInfoList;

    public MyProtectInfoAdapter(Context context, @Nullable List<ProtectInfoBean> data) {
        super(R.layout.adapter_my_protect_info, data);
        mContext = context;
        protectInfoList = data;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ProtectInfoBean item) {

        // 名字和日期
        helper.setText(R.id.id_adapter_my_protect_info_name, item.getName());
        helper.setText(R.id.id_adapter_my_protect_info_date, item.getDateStr());

        // Compares the layout position with the size of the list passed in; with three items,
        // position 2 hides the divider while positions 0 and 1 show it.
        if (helper.getLayoutPosition() == protectInfoList.size() - 1) {
            helper.setGone(R.id.id_adapter_my_protect_info_line, false);
        }else {
            helper.setGone(R.id.id_adapter_my_protect_info_line, true);
        }
    }
}
