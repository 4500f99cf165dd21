/*
 * Flips the check flag of the tapped row in the fragment's infoList, then redraws the whole list
 * so the row shows its new state.
 */
package app.ui.listener;

import android.view.View;

import app.battery.ble.AppLogger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priletro.battery.bean.MyBaseInfoBean;
import com.priletro.battery.ui.Belgium.fragment.MyBaseInfoFm;

/**
 * Toggle of a CHECK row of the Belgium MyBaseInfoFm.
 */
public class MyBaseInfoItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final MyBaseInfoFm fragment;

    public MyBaseInfoItemClickListener(MyBaseInfoFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AppLogger.logInfo("onItemChildClick-->" + position);
        // The position indexes infoList directly, so rows must keep infoList's order; a position
        // outside it throws.
        MyBaseInfoBean item = fragment.infoList.get(position);
        item.setCheck(!item.isCheck());
        adapter.notifyDataSetChanged();
    }
}
