/*
 * A ViewPager whose swipe paging stays off until setCanMove(true), while page changes made from
 * code still work. Touch interception and touch handling go through to ViewPager only while
 * canMove is set. Otherwise every event is refused, so it falls to children or parents. canScroll
 * reports a map view as scrollable, so drags on the map are not taken as page swipes.
 */
package com.priletro.battery.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CustomViewPager extends ViewPager {
    /**
     * Starts false, so a freshly built pager ignores swipes.
     */
    public boolean canMove = false;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        try {
            // 地图控件自己处理滑动
            if (v.getClass().getName().equals("com.baidu.mapapi.map.MapView")) {
                // Returning true tells ViewPager this child can scroll by itself, so the pager
                // does not start a page drag over it.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.canScroll(v, checkV, dx, x, y);

    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (canMove) {
            return super.onInterceptTouchEvent(event);
        } else {
            return false;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canMove) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }

    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    @Override
    public void setCurrentItem(int item) {

        // Unlike plain ViewPager, the one-argument call never animates; use the two-argument form
        // with true to smooth-scroll.
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {

        super.setCurrentItem(item, smoothScroll);
    }

}
