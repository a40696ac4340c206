/*
 * Stand-in for SwipeToLoadLayout (com.aspsine:swipetoloadlayout, not served here): a frame around
 * the list (swipe_target) that refreshes when pulled down. Here a pull is a downward drag of more
 * than 100px starting at the list's top, or setRefreshing(true); either starts the listener while
 * refreshing is enabled. Loading more is left to the list's adapter.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {

    private OnRefreshListener onRefreshListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private float downY;

    public SwipeToLoadLayout(Context context) {
        super(context);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing && (this.refreshing || !refreshEnabled)) {
            return;
        }
        this.refreshing = refreshing;
        if (refreshing && onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && refreshEnabled
                && event.getY() - downY > 100 && getChildCount() > 0 && !getChildAt(0).canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            setRefreshing(true);
        }
        return true;
    }
}
