/*
 * Shows a guide as three swipeable pages: initView creates GuideFm instances for indexes 0, 1 and
 * 2 and gives them, in that order, to a MainPagerAdapter set on the ViewPager.
 */
package com.priletro.battery.ui.Belgium.view;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import app.ui.adapter.MainPagerAdapter;

import butterknife.BindView;

import com.priletro.battery.R;
import com.priletro.battery.ui.BaseAct;
import com.priletro.battery.ui.Belgium.fragment.GuideFm;

import java.util.ArrayList;
import java.util.List;

public class GuidePageAct extends BaseAct {

    @BindView(R.id.id_guide_page)
    public ViewPager mPage;

    /**
     * This list is passed whole to MainPagerAdapter, so the insertion order below is the order the
     * pages are handed over in.
     */
    public List<Fragment> fragments;

    public MainPagerAdapter pagerAdapter;

    @Override
    public void initView() {
        fragments = new ArrayList<>();

        fragments.add(GuideFm.newInstance(0));
        fragments.add(GuideFm.newInstance(1));
        fragments.add(GuideFm.newInstance(2));

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);

        mPage.setAdapter(pagerAdapter);

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_guide_page;
    }
}
