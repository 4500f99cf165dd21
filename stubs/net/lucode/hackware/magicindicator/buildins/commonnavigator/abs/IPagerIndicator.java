/* Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator), which no registry
 * serves: a View drawn over the titles that follows the pager's position. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    /** The title views, in order; the indicator reads their bounds when it draws. */
    void onPositionDataProvide(List<View> titles);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
