/*
 * Hosts three child pages in a ViewPager beneath a row of three tab headers, and also offers a
 * website link and a language dialog. initView does nothing, so the pager is built only on the
 * first lazyLoad. selectTab resets every header to its plain look, highlights the chosen one and
 * asks BleController for the data that page shows. Header clicks call selectTab and move the
 * pager, and selectTabOf exposes selectTab as a static call.
 */
package com.priletro.battery.ui.French.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.battery.ble.AppLogger;
import app.battery.ble.BleController;
import app.battery.core.ui.fragment.adapter.MyPagerAdapter;
import app.ui.fragment.listener.MyFmLanguageListener;
import app.battery.core.ui.fragment.listener.MyFmPageChangeListener;
import app.ui.language.LanguageDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.priletro.battery.R;
import com.priletro.battery.ui.BaseFm;

/**
 * des:我的-->包含其它的三个Fm
 */
public class MyFm extends BaseFm {

    @BindView(R.id.id_my_tob_1_img)
    public ImageView mTob1Img;
    @BindView(R.id.id_my_tob_1_te)
    public TextView mTob1Te;
    @BindView(R.id.id_my_tob_1_line)
    public View mTob1Line;
    @BindView(R.id.id_my_tob_2_img)
    public ImageView mTob2Img;
    @BindView(R.id.id_my_tob_2_te)
    public TextView mTob2Te;
    @BindView(R.id.id_my_tob_2_line)
    public View mTob2Line;
    @BindView(R.id.id_my_tob_3_img)
    public ImageView mTob3Img;
    @BindView(R.id.id_my_tob_3_te)
    public TextView mTob3Te;
    @BindView(R.id.id_my_tob_3_line)
    public View mTob3Line;
    @BindView(R.id.id_my_pager)
    public ViewPager mPager;

    /**
     * Created once, in the first lazyLoad; null before then.
     */
    public MyPagerAdapter pagerAdapter;

    /**
     * Static hook that selects a tab of the given fragment.
     */
    public static void selectTabOf(MyFm fm, int index) {
        fm.selectTab(index);
    }

    public static MyFm newInstance() {
        return new MyFm();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_my;
    }

    @Override
    public void initView() {
    }

    @Override
    public void lazyLoad() {
        AppLogger.logInfo("BelgiumMyFm--lazyLoad--isVisible-->"
                + isVisibleToUser + "    isInit-->" + isViewCreated + "     isFirst-->" + isFirstLoad);
        // The adapter and listener are set up only once, because isFirstLoad is cleared at the end
        // of this method and later calls skip this block.
        if (isFirstLoad) {
            pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
            mPager.setAdapter(pagerAdapter);
            // Keeps up to three pages on each side of the current one alive, so nearby child
            // fragments are not destroyed while the user swipes.
            mPager.setOffscreenPageLimit(3);
            mPager.addOnPageChangeListener(new MyFmPageChangeListener(this));
            AppLogger.logInfo("BelgiumMyFm-->init");
        }
        // Each time the fragment is visible here, it requests voltage data, whichever tab is
        // selected.
        if (isVisibleToUser) {
            BleController.requestVoltage();
        }
        isFirstLoad = false;
    }

    /**
     * Puts all three headers in the unselected state: icon and underline hidden, text in the grey
     * color.
     */
    public final void resetTabs() {
        mTob1Img.setVisibility(View.GONE);
        mTob1Te.setTextColor(ContextCompat.getColor(context, R.color.color_text_999));
        mTob1Line.setVisibility(View.GONE);

        mTob2Img.setVisibility(View.GONE);
        mTob2Te.setTextColor(ContextCompat.getColor(context, R.color.color_text_999));
        mTob2Line.setVisibility(View.GONE);

        mTob3Img.setVisibility(View.GONE);
        mTob3Te.setTextColor(ContextCompat.getColor(context, R.color.color_text_999));
        mTob3Line.setVisibility(View.GONE);
    }

    /**
     * Resetting first leaves only one header looking selected. Index 0 requests basic info and 1
     * requests voltage; 2 only restyles its header. Any other index leaves all three headers
     * unselected and sends no request.
     */
    public final void selectTab(int index) {
        resetTabs();
        switch (index) {
            case 0:
                highlightTab(mTob1Img, mTob1Te, mTob1Line);
                BleController.requestBasicInfo();
                break;
            case 1:
                highlightTab(mTob2Img, mTob2Te, mTob2Line);
                BleController.requestVoltage();
                break;
            case 2:
                highlightTab(mTob3Img, mTob3Te, mTob3Line);
                break;
        }
    }

    public final void highlightTab(ImageView img, TextView te, View line) {
        img.setVisibility(View.VISIBLE);
        te.setTextColor(ContextCompat.getColor(context, R.color.color_text_off));
        line.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.id_my_tob_1_te, R.id.id_my_tob_2_te, R.id.id_my_tob_3_te,
            R.id.id_my_open_website, R.id.id_my_change_language})
    public void onViewClicked(View view) {
        // Each header click both styles the header and moves the pager to the same index.
        int index = 0;
        switch (view.getId()) {
            case R.id.id_my_tob_1_te:
                index = 0;
                selectTab(index);
                mPager.setCurrentItem(index);
                break;
            case R.id.id_my_tob_2_te:
                index = 1;
                selectTab(index);
                mPager.setCurrentItem(index);
                break;
            case R.id.id_my_tob_3_te:
                index = 2;
                selectTab(index);
                mPager.setCurrentItem(index);
                break;
            case R.id.id_my_open_website:
                // Opens the link in whichever app handles a view intent; startActivity throws
                // ActivityNotFoundException if no app does.
                Uri uri = Uri.parse("http://www.vendor-site.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            case R.id.id_my_change_language:
                // The dialog reports the chosen language to a listener built on this fragment.
                LanguageDialog.showDialog(context, new MyFmLanguageListener(this));
                break;
        }
    }

}
