package app.battery.core.ui.fragment.listener;

import android.support.v4.view.ViewPager;

import com.priletro.battery.ui.French.fragment.MyFm;

/**
 * Highlights the tab of the swiped-to page, which also asks for that page's data.
 */
public class MyFmPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final MyFm fragment;

    public MyFmPageChangeListener(MyFm fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // The tab change is done by MyFm, which also asks for that page's data.
        MyFm.selectTabOf(fragment, position);
    }
}
