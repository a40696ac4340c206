/*
 * Binds a list to grid cells that share one layout. Subclasses say only how to get an item's name
 * and icon. getView reuses or inflates the cell, sets the name, loads the icon through
 * PicLoadUtil, and sends taps with the cell's position to the listener, if one is set. refreshData
 * swaps the whole list and redraws.
 */
package com.qualelia.shoppingguide.page.index.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.util.picload.PicLoadUtil;

import java.util.List;

// A grid of entries of the personal tab, each an icon over a name; a tap goes to the listener
public abstract class GridAdapter<T> extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    /**
     * Replaced whole by refreshData; it must be non-null once the grid asks for its count.
     */
    private List<T> data;
    private OnItemClickListener onItemClickListener;

    /**
     * Package-private, so subclasses must live in this package.
     */
    GridAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    protected abstract String nameOf(T item);

    protected abstract String iconOf(T item);

    public void refreshData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is rebound in full, and its click listener is replaced too, so a tap
        // always reports the position it now shows.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_mine_grid, parent, false);
        ((TextView) view.findViewById(R.id.tv_grid_name)).setText(nameOf(getItem(position)));
        PicLoadUtil.loadUrl(context, iconOf(getItem(position)), (ImageView) view.findViewById(R.id.img_grid_icon));
        view.setOnClickListener(v -> {
            // The listener is read at tap time, so one set after binding still works; with none,
            // taps do nothing.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        return view;
    }
}
