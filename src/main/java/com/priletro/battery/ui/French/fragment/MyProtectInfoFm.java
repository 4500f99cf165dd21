/*
 * Shows the newest protect-info records from the app's ObjectBox store in a pull-to-refresh list.
 * initView() builds the adapter over an empty list, opens the box and then calls loadList(), which
 * needs the box already set. loadList() runs again on event code 7, and the refresh listener is
 * handed this fragment.
 */
package com.priletro.battery.ui.French.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.event.EventMessage;
import app.battery.ble.AppLogger;
import app.ui.fragment.listener.MyProtectInfoRefreshListener;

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

public class MyProtectInfoFm extends BaseFm{

    @BindView(R.id.id_history_refresh)
    public PullRefreshView mRefresh;
    @BindView(R.id.id_fm_belgium_my_protect_info_recy)
    public RecyclerView mRecy;

    public MyProtectInfoAdapter adapter;
    /**
     * This is the same list object given to the adapter; loadList() changes its contents in place
     * rather than replacing it.
     */
    public List<ProtectInfoBean>protectInfos;
    public Box<ProtectInfoBean>box;



    public static MyProtectInfoFm newInstance() {
        return new MyProtectInfoFm();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_belgium_my_protect_info;
    }

    @Override
    public void initView() {
        protectInfos=new ArrayList<>();
        adapter = new MyProtectInfoAdapter( context,protectInfos);
        mRecy.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRecy.setAdapter(adapter);

        box=MyApplication.getInstance().getBoxStore().boxFor(ProtectInfoBean.class);
        loadList();
        mRefresh.setXRefreshViewListener(new MyProtectInfoRefreshListener(this));
        // Only pull-down refresh stays enabled; loading more at the bottom is switched off.
        mRefresh.setPullLoad(false);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void lazyLoad() {
        AppLogger.logInfo("BelgiumMyProtectInfoFm--lazyLoad--isVisible-->"+isVisibleToUser+"    isInit-->"+isViewCreated+"     isFirst-->"+isFirstLoad);
        // Only logs the visibility flags and clears isFirstLoad; the data is already loaded in
        // initView().
        isFirstLoad=false;
    }

    public final void loadList() {
        QueryBuilder<ProtectInfoBean>builder=box.query();
        // Ordering by id descending and taking offset 0, limit 10 gives the ten highest ids. For
        // example, with ids 1 to 25 stored, the list holds 25 down to 16.
        builder.order(ProtectInfoBean_.id, QueryBuilder.DESCENDING);
        // first page of at most 10 records
        List<ProtectInfoBean> list= builder.build().find(0L,10L);
        StringBuffer sb=new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).id+"--"+list.get(i).getName()+"--"+list.get(i).getDateStr());
        }
        AppLogger.logInfo("BelgiumMyProtectInfoFm--list----->"+list.size()+"---"+sb.toString());
        // An empty result leaves the records already shown in place instead of clearing them, but
        // the adapter is still notified and the refresh indicator stopped either way.
        if (list != null && list.size() > 0) {
            protectInfos.clear();
            protectInfos.addAll(list);
        }
        adapter.notifyDataSetChanged();
        mRefresh.stopRefreshAndLoad();
    }

    @Override
    public void onMessage(EventMessage message) {
        super.onMessage(message);
        if (message.getCode() == 7){
            loadList();
        }
    }

}
