package com.qualelia.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表间距 of a two-column goods grid: a space (dp) between the columns and under each row.
 * The type picks the spacing: 10024 is the home category grid's 4dp.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(Context context, int type, int offset) {
        space = (int) ((type == 10024 ? 4 : 8) * context.getResources().getDisplayMetrics().density) + offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position % 2 == 0 ? 0 : space / 2;
        outRect.right = position % 2 == 0 ? space / 2 : 0;
        outRect.bottom = space;
    }
}
