/*
 * Stand-in for SwipeToLoadLayout's refresh listener (com.aspsine:swipetoloadlayout, not served
 * here): called when the layout starts refreshing.
 */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
