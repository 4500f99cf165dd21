/*
 * Renders one page of a guide. The index passed to newInstance picks a background image, from one
 * set for Belgium and another set for every other country. Only index 2 shows the go button.
 * Pressing that button stores "1" under GuidePageAct's class name through SharedPrefsHelper,
 * starts BelgiumIndexAct and finishes the hosting activity.
 */
package com.priletro.battery.ui.Belgium.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import app.battery.ble.SharedPrefsHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.priletro.battery.MyApplication;
import com.priletro.battery.R;
import com.priletro.battery.bean.Countries;
import com.priletro.battery.ui.BaseFm;
import com.priletro.battery.ui.Belgium.view.BelgiumIndexAct;
import com.priletro.battery.ui.Belgium.view.GuidePageAct;

public class GuideFm extends BaseFm {

    @BindView(R.id.id_fm_guide_pager_group)
    public RelativeLayout mGroup;
    @BindView(R.id.id_fm_guide_pager_go)
    public View mButGo;


    /**
     * The index goes into the arguments bundle, and the setArguments override below copies it into
     * the index field.
     */
    public static GuideFm newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        GuideFm fragment = new GuideFm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_guide_page;
    }

    @Override
    public void initView() {
        // The button is hidden first, so any index other than 2 has no go button. An index outside
        // 0–2 also keeps the layout's default background.
        mButGo.setVisibility(View.GONE);
        if (MyApplication.getInstance().country == Countries.Belgium) {
            if (index == 0) {
                mGroup.setBackgroundResource(R.mipmap.img_b_page_1);
            } else if (index == 1) {
                mGroup.setBackgroundResource(R.mipmap.img_b_page_2);
            } else if (index == 2) {
                mGroup.setBackgroundResource(R.mipmap.img_b_page_3);
                mButGo.setVisibility(View.VISIBLE);
            }
        } else {
            if (index == 0) {
                mGroup.setBackgroundResource(R.mipmap.img_l_page_1);
            } else if (index == 1) {
                mGroup.setBackgroundResource(R.mipmap.img_l_page_2);
            } else if (index == 2) {
                mGroup.setBackgroundResource(R.mipmap.img_l_page_3);
                mButGo.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Filled only by setArguments, and 0 when the "index" key is absent.
     */
    public int index;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Expects a non-null bundle; newInstance always passes one.
        index = args.getInt("index", 0);
    }

    @OnClick(R.id.id_fm_guide_pager_go)
    public void onViewClicked() {
        // The preference is written before the next activity starts and this one finishes.
        SharedPrefsHelper.getInstance().put(GuidePageAct.class.getName(),"1").commit();
        startActivity(new Intent(context, BelgiumIndexAct.class));
        getActivity().finish();
    }
}
