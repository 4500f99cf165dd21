/*
 * Renders MyBaseInfoBean rows in which each row shows its name and then exactly one of two
 * widgets. Items in the CHECK state get an on/off toggle image, and every other state gets a text
 * value. Only toggle rows forward clicks to the item-child listener.
 */
package com.priletro.battery.ui.French.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priletro.battery.R;
import com.priletro.battery.bean.MyBaseInfoBean;

import java.util.List;

public class MyBaseInfoAdapter extends BaseQuickAdapter<MyBaseInfoBean, BaseViewHolder> {

    public Context mContext;
    public List<MyBaseInfoBean> infoList;

    public MyBaseInfoAdapter(Context context, @Nullable List<MyBaseInfoBean> data) {
        super(R.layout.adapter_my_base_info, data);
        mContext = context;
        infoList = data;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MyBaseInfoBean item) {

        // 名字
        helper.setText(R.id.id_adapter_my_base_info_name, item.getName());

        // Both widgets are hidden first because a recycled holder may still show the one a
        // previous item used; the branch below reveals only the one this item needs.
        helper.setGone(R.id.id_adapter_my_base_info_img_state, false);
        helper.setGone(R.id.id_adapter_my_base_info_value, false);
        if (item.getState() == MyBaseInfoBean.State.CHECK) {
            helper.setVisible(R.id.id_adapter_my_base_info_img_state, true);
            // isCheck picks the on or off image, so the toggle's look always mirrors the bean's
            // flag at bind time.
            helper.setImageResource(
                    R.id.id_adapter_my_base_info_img_state,
                    item.isCheck() ? R.mipmap.img_my_base_info_on : R.mipmap.img_my_base_info_off
            );
            helper.addOnClickListener(R.id.id_adapter_my_base_info_img_state);
        } else {
            helper.setVisible(R.id.id_adapter_my_base_info_value, true);
            helper.setText(R.id.id_adapter_my_base_info_value, item.getValue());
        }
    }
}
