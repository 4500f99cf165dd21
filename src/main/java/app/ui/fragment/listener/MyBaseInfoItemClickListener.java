/*
 * Toggles the checked flag of the basic-info row whose child view was tapped, then redraws the
 * list.
 */
package app.ui.fragment.listener;

import android.view.View;

import app.battery.ble.AppLogger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priletro.battery.bean.MyBaseInfoBean;
import com.priletro.battery.ui.French.fragment.MyBaseInfoFm;

/**
 * 基本信息列表项点击监听器
 */
public class MyBaseInfoItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final MyBaseInfoFm fragment;

    public MyBaseInfoItemClickListener(MyBaseInfoFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AppLogger.logInfo("onItemChildClick-->" + position);
        MyBaseInfoBean item = fragment.infoList.get(position);
        // The flag is flipped rather than set, so a second tap undoes the first: false becomes
        // true, then false again.
        item.setCheck(!item.isCheck());
        // The whole list is redrawn, not just the changed row.
        adapter.notifyDataSetChanged();
    }
}
