package com.dtk.lib_view.rv;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

// A grid inside a scrolling page: it lays out all its rows and leaves scrolling to the page
public class ScrollerGridLayoutManager extends GridLayoutManager {

    public ScrollerGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
