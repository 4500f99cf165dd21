/*
 * Shows up to ten protection records from the ObjectBox store, newest first, in a vertical
 * RecyclerView with pull-to-refresh. initView creates the list, adapter and box, then loads once.
 * Later reloads are triggered by an event-bus message with code 7, by the pull-to-refresh listener
 * (which is handed this fragment), or through reloadFromFm. Every reload refills the single list
 * instance the adapter was built with, so the adapter sees the new rows after
 * notifyDataSetChanged.
 */
package com.priletro.battery.ui.Belgium.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.event.EventMessage;
import app.ui.listener.ProtectInfoRefreshListener;
import app.battery.ble.AppLogger;

import butterknife.BindView;

import io.objectbox.Box;

import com.priletro.battery.MyApplication;
import com.priletro.battery.R;
import com.priletro.battery.bean.ProtectInfoBean;
import com.priletro.battery.bean.ProtectInfoBean_;
import com.priletro.battery.ui.BaseFm;
import com.priletro.battery.ui.French.Adapter.MyProtectInfoAdapter;
import com.priletro.battery.ui.widget.PullRefreshView;

import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class BelgiumMyProtectInfoFm extends BaseFm {

    @BindView(R.id.id_history_refresh)
    public PullRefreshView mRefresh;
    @BindView(R.id.id_fm_belgium_my_protect_info_recy)
    public RecyclerView mRecy;
    /**
     * Shared with the adapter, so it must be changed in place (clear/addAll) rather than
     * reassigned.
     */
    public List<ProtectInfoBean> protectInfoList;
    public MyProtectInfoAdapter adapter;

    public Box<ProtectInfoBean> protectInfoBox;

    public BelgiumMyProtectInfoFm() {
    }

    public static BelgiumMyProtectInfoFm newInstance() {
        return new BelgiumMyProtectInfoFm();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_belgium_my_protect_info;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initView() {
        protectInfoList = new ArrayList<>();
        adapter = new MyProtectInfoAdapter(context, protectInfoList);
        mRecy.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecy.setAdapter(adapter);
        // Must be set before loadProtectInfo runs, since that method queries this box.
        protectInfoBox = MyApplication.getInstance().getBoxStore().boxFor(ProtectInfoBean.class);
        loadProtectInfo();
        mRefresh.setXRefreshViewListener(new ProtectInfoRefreshListener(this));
        // Pull-up loading is turned off; only pull-down refresh is active.
        mRefresh.setPullLoad(false);
    }

    public final void loadProtectInfo() {
        QueryBuilder<ProtectInfoBean> builder = protectInfoBox.query();
        // Descending by id, newest entries first
        builder.order(ProtectInfoBean_.id, QueryBuilder.DESCENDING);
        // Offset 0, limit 10: with 25 stored records, this returns the 10 with the highest ids, in
        // descending order.
        List<ProtectInfoBean> list = builder.build().find(0, 10);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).id + "--" + list.get(i).getName() + "--" + list.get(i).getDateStr());
        }
        AppLogger.logInfo("BelgiumMyProtectInfoFm--list----->" + list.size() + "---" + sb.toString());
        // On an empty result the list keeps its previous entries. The adapter is still notified
        // and the refresh indicator is still stopped.
        if (list != null && list.size() > 0) {
            protectInfoList.clear();
            protectInfoList.addAll(list);
        }
        adapter.notifyDataSetChanged();
        mRefresh.stopRefreshAndLoad();
    }

    @Override
    public void lazyLoad() {
        AppLogger.logInfo("BelgiumMyProtectInfoFm--lazyLoad--isVisible-->" + isVisibleToUser + "    isInit-->" + isViewCreated + "     isFirst-->" + isFirstLoad);
        // Loads nothing: the data comes from initView and later reloads.
        isFirstLoad = false;
    }

    @Override
    public void onMessage(EventMessage message) {
        super.onMessage(message);
        // Code 7 reloads the records; every other code is left to the base handler only.
        if (message.getCode() == 7) {
            loadProtectInfo();
        }
    }

    public static void reloadFromFm(BelgiumMyProtectInfoFm fm) {
        fm.loadProtectInfo();
    }
}
