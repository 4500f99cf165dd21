/* Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator), which no registry
 * serves: a title View told when its page is selected, left or entered. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** Its page is being scrolled away from; fraction runs from 0 to 1. */
    void onLeave(int index, int totalCount, float fraction);

    /** Its page is being scrolled to; fraction runs from 0 to 1. */
    void onEnter(int index, int totalCount, float fraction);
}
