/*
 * One page of a three-page intro: the page index from the arguments picks the background image.
 * Only the last page, index 2, shows a button. That button records the intro as seen in shared
 * preferences, opens IndexAct and finishes the host activity.
 */
package com.priletro.battery.ui.French.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import app.battery.ble.SharedPrefsHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.priletro.battery.R;
import com.priletro.battery.ui.BaseFm;
import com.priletro.battery.ui.French.view.GuidePageAct;
import com.priletro.battery.ui.French.view.IndexAct;

public class GuideFm extends BaseFm {

    @BindView(R.id.id_fm_guide_pager_group)
    public RelativeLayout mGroup;
    @BindView(R.id.id_fm_guide_pager_go)
    public View mButGo;

    public int pageIndex;

    /**
     * The index travels under the "index" key and is read back in the setArguments override, so
     * pageIndex is set before initView runs.
     */
    public static GuideFm newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        GuideFm fragment = new GuideFm();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_guide_page;
    }

    @Override
    public void initView() {
        // 只有最后一页显示进入按钮
        mButGo.setVisibility(View.GONE);
        // An index outside 0 to 2 keeps the default background and leaves the button hidden.
        switch (pageIndex) {
            case 0:
                mGroup.setBackgroundResource(R.mipmap.img_page_1);

                break;
            case 1:
                mGroup.setBackgroundResource(R.mipmap.img_page_2);
                break;
            case 2:
                mGroup.setBackgroundResource(R.mipmap.img_page_3);
                mButGo.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        pageIndex = args.getInt("index", 0);
    }

    @OnClick(R.id.id_fm_guide_pager_go)
    public void onViewClicked() {
        // The flag is written under GuidePageAct's class name with the value "1" before
        // navigation.
        SharedPrefsHelper.getInstance().put(GuidePageAct.class.getName(), "1").commit();

        Intent intent = new Intent(context, IndexAct.class);
        startActivity(intent);
        // Finishing the host activity removes the intro, so Back from IndexAct does not return to
        // it.
        getActivity().finish();
    }
}
