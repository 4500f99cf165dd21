/*
 * Hosts a ViewPager of three guide pages built from GuideFm with indices 0, 1 and 2, added in that
 * order.
 */
package com.priletro.battery.ui.French.view;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import app.ui.adapter.MainPagerAdapter;

import butterknife.BindView;

import com.priletro.battery.R;
import com.priletro.battery.ui.BaseAct;
import com.priletro.battery.ui.French.fragment.GuideFm;

import java.util.ArrayList;
import java.util.List;

public class GuidePageAct extends BaseAct{

    @BindView(R.id.id_guide_page)
    public ViewPager mPage;

    public List<Fragment>fragments;
    public MainPagerAdapter adapter;

    @Override
    public void initView() {
        // All three fragments are created here, before the adapter is set on mPage. They are
        // passed to the adapter as one list together with the support fragment manager.
        fragments=new ArrayList<>();
        fragments.add(GuideFm.newInstance(0));
        fragments.add(GuideFm.newInstance(1));
        fragments.add(GuideFm.newInstance(2));
        adapter=new MainPagerAdapter(getSupportFragmentManager(),fragments);
        mPage.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_guide_page;
    }


}
