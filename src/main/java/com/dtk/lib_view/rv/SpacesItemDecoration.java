/*
 * Gives every item but the first a left offset of space, and sets every other side to the edge
 * value.
 */
package com.dtk.lib_view.rv;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

// A space (px) between the items, and around them too when includeEdge
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean includeEdge;

    public SpacesItemDecoration(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int edge = includeEdge ? space : 0;
        boolean first = parent.getChildAdapterPosition(view) == 0;
        // With space 10 and no edge, items after the first get 10 on the left only. With edge,
        // every side is 10, so neighbours sit 20 apart.
        outRect.set(first ? edge : space, edge, edge, edge);
    }
}
