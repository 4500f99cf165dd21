/*
 * Handles clicks on one navigator title: it moves the indicator view's ViewPager to the stored
 * index, and does nothing when no ViewPager is attached.
 */
package app.ui.language;

import android.view.View;

import com.priletro.battery.ui.widget.MagicIndicatorView;

public class TabClickListener implements View.OnClickListener {

    public final MagicIndicatorAdapter adapter;
    public final int index;

    public TabClickListener(MagicIndicatorAdapter adapter, int i) {
        this.adapter = adapter;
        this.index = i;
    }

    @Override
    public void onClick(View v) {
        if (MagicIndicatorView.getViewPager(adapter.indicatorView) != null) {
            MagicIndicatorView.getViewPager(adapter.indicatorView).setCurrentItem(index);
        }
    }
}
