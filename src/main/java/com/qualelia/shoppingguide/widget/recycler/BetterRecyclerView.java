/*
 * Adds nothing to RecyclerView; the constructor only passes context and attributes on, so the view
 * can be inflated from layouts.
 */
package com.qualelia.shoppingguide.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

// The app's RecyclerView for lists
public class BetterRecyclerView extends RecyclerView {

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
