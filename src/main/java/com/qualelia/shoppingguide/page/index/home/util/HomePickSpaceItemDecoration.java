package com.qualelia.shoppingguide.page.index.home.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

// 精选列表间距: the same space (dp) around each card of the pick page's staggered grid
public class HomePickSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public HomePickSpaceItemDecoration(Context context, int spaceDp) {
        space = (int) (spaceDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
