/*
 * Builds the "My" tab. It reads the application-wide country setting to choose which header image
 * and button group to show and how many tab titles the MagicIndicatorView displays. The indicator
 * is tied to mPager in initView, but the pager only gets its adapter and page-change listener on
 * the first lazyLoad. Every lazyLoad made while the fragment is visible sends a voltage request
 * through BleController. Clicks from both button groups go to one handler, which either opens the
 * language dialog or opens a country-dependent website in a browser.
 */
package com.priletro.battery.ui.Belgium.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.battery.core.ui.belgium.adapter.MyFmPagerAdapter;
import app.ui.listener.MyFmLanguageListener;
import app.battery.core.ui.belgium.fragment.PagerPageChangeListener;
import app.ui.language.LanguageDialog;
import app.battery.ble.AppLogger;
import app.battery.ble.BleController;

import butterknife.BindView;
import butterknife.OnClick;

import com.priletro.battery.MyApplication;
import com.priletro.battery.R;
import com.priletro.battery.bean.Countries;
import com.priletro.battery.ui.BaseFm;
import com.priletro.battery.ui.widget.MagicIndicatorView;

import java.util.Arrays;

public class BelgiumMyFm extends BaseFm {

    @BindView(R.id.id_b_my_group)
    public RelativeLayout mReGroup;

    @BindView(R.id.id_b_my_tob_img)
    public ImageView mImgTob;
    @BindView(R.id.id_my_magic)
    public MagicIndicatorView mIndicator;
    @BindView(R.id.id_my_pager)
    public ViewPager mPager;

    /**
     * Stays null until the first lazyLoad creates it; after that the same instance remains
     * attached to mPager.
     */
    public MyFmPagerAdapter pagerAdapter;

    public static BelgiumMyFm newInstance() {
        return new BelgiumMyFm();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_belgium_my;
    }

    @Override
    public void initView() {
        // Liontron shows the alternate header image, hides the bound one and hides the website
        // button. LevoLithium restyles the bound header and swaps in the "_ll" button group. Any
        // other country keeps the layout's defaults.
        if (MyApplication.getInstance().country == Countries.Liontron){
            mView.findViewById(R.id.id_l_my_tob_img).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.id_b_my_tob_img).setVisibility(View.GONE);
            mView.findViewById(R.id.id_my_open_website).setVisibility(View.GONE);
        } else if (MyApplication.getInstance().country == Countries.LevoLithium) {
            mImgTob.setImageResource(R.mipmap.img_ll_my_tob);
            mReGroup.setBackgroundColor(Color.parseColor("#20FFE332"));
            mIndicator.setTextBold(true);
            mIndicator.setColorId(R.color.color_text_write, R.color.color_ll_text_off);
            mView.findViewById(R.id.id_my_but_group_ll).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.id_my_but_group).setVisibility(View.GONE);
        }
        // Liontron gets two titles (base info, voltage batteries); every other country also gets a
        // protection title. The number of titles here is the number of tabs the indicator shows
        // for mPager.
        mIndicator.setTextBold(true);
        if (MyApplication.getInstance().country == Countries.Liontron){
            mIndicator.setData(mPager, Arrays.asList(getString(R.string.str_base_info),
                    getString(R.string.str_voltage_batteries)));
        }else {
            mIndicator.setData(mPager, Arrays.asList(getString(R.string.str_base_info),
                    getString(R.string.str_voltage_batteries), getString(R.string.str_protection)));
        }
    }

    @Override
    public void lazyLoad() {
        AppLogger.logInfo("BelgiumMyFm--lazyLoad--isVisible-->" + isVisibleToUser + "    isInit-->" + isViewCreated + "     isFirst-->" + isFirstLoad);
        // Guarded by isFirstLoad so the adapter and listener are attached once. Calling
        // addOnPageChangeListener again would register a second listener, because it adds to a
        // list rather than replacing.
        if (isFirstLoad) {
            pagerAdapter = new MyFmPagerAdapter(getChildFragmentManager());
            mPager.setAdapter(pagerAdapter);
            // With a limit of 3, up to three pages on each side of the current one stay alive, so
            // a three-page pager keeps every page alive.
            mPager.setOffscreenPageLimit(3);
            mPager.addOnPageChangeListener(new PagerPageChangeListener(this));
            AppLogger.logInfo("BelgiumMyFm-->init");
        }
        // Runs on each visible lazyLoad, not only the first, so the voltage is requested again
        // whenever this gets called while shown.
        if (isVisibleToUser) {
            BleController.requestVoltage();
        }
        // Cleared after both branches, so later calls skip setup but still reach the visibility
        // check.
        isFirstLoad = false;
    }


    @OnClick({R.id.id_my_change_language,R.id.id_my_open_website,R.id.id_my_change_language_ll,R.id.id_my_open_website_ll})
    public void onViewClicked(View view) {
        // The regular and "_ll" ids of each button share a case, so both button groups behave the
        // same.
        switch (view.getId()){
            case R.id.id_my_change_language:
            case R.id.id_my_change_language_ll:
                LanguageDialog.showDialog(context,new MyFmLanguageListener(this));
                break;
            case R.id.id_my_open_website:
            case R.id.id_my_open_website_ll:{
                // Default site for every country except LevoLithium, which overrides it below.
                // ACTION_VIEW lets the system choose the app that opens the URI.
                Uri uri = Uri.parse("http://www.store-one.example");
                if (MyApplication.getInstance().country == Countries.LevoLithium) {
                    uri = Uri.parse("http://www.store-two.example");
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
                break;
        }
    }
}
