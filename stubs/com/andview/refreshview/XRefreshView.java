/* Stand-in for XRefreshView (com.andview.refreshview), which no registry serves: a vertical container of
   one child that can be pulled down at its top to refresh, or pulled up at its bottom to load more. */
package com.andview.refreshview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class XRefreshView extends LinearLayout {

    public interface XRefreshViewListener {
        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);
    }

    /** A listener whose methods do nothing until a subclass overrides the ones it needs. */
    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }

    private final int touchSlop;
    private final float threshold;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private XRefreshViewListener listener;
    private boolean refreshEnabled = true;
    private boolean loadEnabled;
    private boolean autoLoadMore;
    private boolean moveFootWhenDisabled = true;
    private int pinnedTime;
    private boolean refreshing;
    private boolean refreshDone;
    private boolean loading;
    private float downY;
    private int pull; // 1 pulling down, -1 pulling up, 0 neither
    private float offset;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        threshold = 60 * density;
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        refreshEnabled = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        loadEnabled = enable;
    }

    /** Load more as soon as the content is pushed up at its end, without waiting for a full pull. */
    public void setAutoLoadMore(boolean auto) {
        autoLoadMore = auto;
    }

    /** Whether the content may still be pulled up at its end while load-more is off. */
    public void setMoveFootWhenDisablePullLoadMore(boolean move) {
        moveFootWhenDisabled = move;
    }

    /** How long (ms) the header stays showing the finished refresh before it closes. */
    public void setPinnedTime(int time) {
        pinnedTime = time;
    }

    public void stopRefresh() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        refreshDone = true;
        invalidate();
        postDelayed(() -> {
            refreshDone = false;
            if (!refreshing && pull == 0) {
                setOffset(0);
            }
        }, pinnedTime);
    }

    public void stopLoadMore() {
        if (loading) {
            loading = false;
            setOffset(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull == 0) {
            pull = directionOf(ev.getY() - downY);
            if (pull != 0) {
                follow(ev.getY() - downY);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    pull = directionOf(ev.getY() - downY);
                }
                follow(ev.getY() - downY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                break;
            default:
                break;
        }
        return true;
    }

    private int directionOf(float dy) {
        View child = getChildAt(0);
        if (child == null || refreshing || refreshDone || loading) {
            return 0;
        }
        if (dy > touchSlop && refreshEnabled && !child.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -touchSlop && !child.canScrollVertically(1)) {
            if (loadEnabled && autoLoadMore) {
                startLoadMore();
            } else if (loadEnabled || moveFootWhenDisabled) {
                return -1;
            }
        }
        return 0;
    }

    private void follow(float dy) {
        if (pull != 0) {
            setOffset((pull > 0 ? Math.max(0, dy) : Math.min(0, dy)) / 2);
        }
    }

    private void release() {
        if (pull > 0 && offset >= threshold) {
            refreshing = true;
            setOffset(threshold);
            if (listener != null) {
                listener.onRefresh(true);
            }
        } else if (pull < 0 && loadEnabled && -offset >= threshold) {
            startLoadMore();
        } else if (!refreshing && !loading) {
            setOffset(0);
        }
        pull = 0;
    }

    private void startLoadMore() {
        loading = true;
        setOffset(-threshold);
        if (listener != null) {
            listener.onLoadMore(false);
        }
    }

    private void setOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        String text;
        if (offset > 0) {
            text = refreshing ? "Refreshing..." : refreshDone ? "Refresh complete"
                    : offset >= threshold ? "Release to refresh" : "Pull down to refresh";
            // The header is only text drawn on the canvas in the gap above the shifted child.
            // XRefreshView itself shows a header view there.
            canvas.drawText(text, getWidth() / 2f, offset / 2 + textPaint.getTextSize() / 2, textPaint);
        } else if (offset < 0) {
            text = loading ? "Loading..." : loadEnabled ? "Pull up to load more" : "No more data";
            // The footer is likewise just text drawn into the gap below the child, not the footer
            // view that XRefreshView uses.
            canvas.drawText(text, getWidth() / 2f, getHeight() + offset / 2 + textPaint.getTextSize() / 2, textPaint);
        }
    }
}
