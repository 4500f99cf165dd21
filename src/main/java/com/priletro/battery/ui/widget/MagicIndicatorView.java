/*
 * A relative layout holding a MagicIndicator tab strip, with its titles, colors and linked
 * ViewPager kept in fields. setData stores the titles, and optionally the pager, and then calls
 * initNavigator. initNavigator builds a new CommonNavigator with a MagicIndicatorAdapter that is
 * given this view, and installs it. The static getters read those fields from a given view. The
 * color, size and bold setters only update fields, and none of them rebuilds the navigator or
 * redraws anything.
 */
package com.priletro.battery.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import app.ui.language.MagicIndicatorAdapter;

import com.priletro.battery.R;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MagicIndicatorView extends RelativeLayout {
    public Context context;
    public MagicIndicator magicIndicator;
    public List<String> titles;
    public ViewPager viewPager;
    public int textColorId = R.color.color_text_write;
    public int selectedColorId = R.color.color_b_green;
    public int textSize = 30;
    public boolean textBold = false;

    public void setTextBold(boolean textBold) {
        this.textBold = textBold;
    }

    public void setTextSizeAuto(int textSize) {
        this.textSize = textSize;
    }

    public MagicIndicatorView(Context context) {
        super(context);
        init(context);
    }

    public MagicIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Each static accessor returns the given view's field as it is at call time, so titles and
     * pager are still null before setData.
     */
    public static List<String> getTitles(MagicIndicatorView view) {
        return view.titles;
    }

    public static Context getContext(MagicIndicatorView view) {
        return view.context;
    }

    public static int getTextColorId(MagicIndicatorView view) {
        return view.textColorId;
    }

    public static int getSelectedColorId(MagicIndicatorView view) {
        return view.selectedColorId;
    }

    public static ViewPager getViewPager(MagicIndicatorView view) {
        return view.viewPager;
    }

    public final void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.magiv_indicator_view, this);
        magicIndicator = findViewById(R.id.magic_indicator);
    }

    public MagicIndicator getMagicIndicator() {
        return magicIndicator;
    }

    public void setColorId(int textId, int selectedId) {
        this.textColorId = textId;
        this.selectedColorId = selectedId;
    }

    /**
     * Only the indicator is told about the new page; the ViewPager, if any, is not moved.
     */
    public void setCurrentItem(int item) {
        magicIndicator.onPageSelected(item);
    }

    public void setData(ViewPager viewPager, List<String> titles) {
        this.viewPager = viewPager;
        this.titles = titles;
        initNavigator();
    }

    /**
     * A pager stored by an earlier two-argument call stays in place and is bound again by
     * initNavigator.
     */
    public void setData(List<String> titles) {
        this.titles = titles;
        initNavigator();
    }

    /**
     * Runs on every setData, so each call replaces the previous navigator and adapter. Adjust mode
     * is on, so the titles share the strip's width instead of scrolling.
     */
    public void initNavigator() {
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new MagicIndicatorAdapter(this));
        magicIndicator.setNavigator(navigator);
        // 有ViewPager时与指示器联动
        if (viewPager != null)
            ViewPagerHelper.bind(magicIndicator, viewPager);

    }
}
