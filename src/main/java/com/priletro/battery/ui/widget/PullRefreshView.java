/*
 * An XRefreshView that init presets with pull-up loading on, automatic loading off and a pinned
 * time of 1000. The setters switch loading, footer movement and refresh on or off together.
 * stopRefreshAndLoad ends a running refresh and a running load in one call.
 */
package com.priletro.battery.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.andview.refreshview.XRefreshView;

public class PullRefreshView extends XRefreshView {
    public Context context;

    public PullRefreshView(Context context) {
        super(context);
        init(context);
    }

    public PullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        setPullLoadEnable(true);
        setPinnedTime(1000);
        setAutoLoadMore(false);
    }

    public void setPullLoad(boolean pullLoad) {
        setPullLoadEnable(pullLoad);
        setMoveFootWhenDisablePullLoadMore(pullLoad);
    }

    public void setPullLoadAndRefresh(boolean pullLoad) {
        setPullRefreshEnable(pullLoad);
        setPullLoad(pullLoad);
    }

    public void stopRefreshAndLoad() {
        stopRefresh();
        stopLoadMore();
    }
}
