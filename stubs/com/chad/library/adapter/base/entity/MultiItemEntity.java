/* Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (com.github.CymChad, not served here): an item that says its row type. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
