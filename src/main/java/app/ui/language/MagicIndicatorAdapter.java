/*
 * Supplies the tab titles and the underline indicator for a MagicIndicator navigator from a
 * MagicIndicatorView, reading its titles, colours, context and ViewPager through that class's
 * static accessors. Each title view fades between the normal and selected colours. Tapping a title
 * hands its index to a TabClickListener, which moves the ViewPager.
 */
package app.ui.language;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import app.battery.ble.DensityUtil;

import com.priletro.battery.ui.widget.MagicIndicatorView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MagicIndicatorAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter{

    public final MagicIndicatorView indicatorView;

    public MagicIndicatorAdapter(MagicIndicatorView indicatorView) {
        this.indicatorView = indicatorView;
    }

    @Override
    public int getCount() {
        // A null title list counts as zero tabs, so the navigator builds no titles until titles
        // are set; getTitleView depends on the list being non-null whenever the count is above
        // zero.
        return MagicIndicatorView.getTitles(indicatorView) == null?0:MagicIndicatorView.getTitles(indicatorView).size();
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        // Sizes are given in dp and converted with the indicator view's context rather than the
        // context argument, so they follow that view's display density.
        linePagerIndicator.setLineHeight(DensityUtil.dp2px(MagicIndicatorView.getContext(indicatorView),5));
        linePagerIndicator.setLineWidth(DensityUtil.dp2px(MagicIndicatorView.getContext(indicatorView),28));
        linePagerIndicator.setRoundRadius(DensityUtil.dp2px(MagicIndicatorView.getContext(indicatorView),3));
        // Separate interpolators for the start and end edges of the line make the two edges move
        // at different rates while paging.
        linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
        linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(1.2f));
        // The line uses the same selected colour as the active title.
        linePagerIndicator.setColors(ContextCompat.getColor(MagicIndicatorView.getContext(indicatorView),MagicIndicatorView.getSelectedColorId(indicatorView)));
        return linePagerIndicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int i) {
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(MagicIndicatorView.getContext(indicatorView),MagicIndicatorView.getTextColorId(indicatorView)));
        colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(MagicIndicatorView.getContext(indicatorView),MagicIndicatorView.getSelectedColorId(indicatorView)));
        colorTransitionPagerTitleView.setText(MagicIndicatorView.getTitles(indicatorView).get(i));
        // The size unit is pixels, not sp, so the text size does not follow the user's font
        // scale.
        colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,30.0f);
        // Each title gets its own listener, which holds that title's position.
        colorTransitionPagerTitleView.setOnClickListener(new TabClickListener(this,i));
        return colorTransitionPagerTitleView;
    }

}
