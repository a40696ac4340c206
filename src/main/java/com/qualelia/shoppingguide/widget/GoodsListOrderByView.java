/*
 * Builds a row of three equal-width text options, one per entry of SORTS with its label from NAMES
 * at the same index, and tags each option with its sort key. A tap hands that tag to select, which
 * recolours every option and calls the listener only when the key differs from the current one, so
 * the constructor's own select(sort) just paints the starting colours.
 */
package com.qualelia.shoppingguide.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app552419.R;

// 排序: the goods list's sort choices ("default", "sales", "price"); a tap picks one and tells the listener
public class GoodsListOrderByView extends LinearLayout {

    public interface OnOrderChangeListener {
        void onOrderChanged(String sort);
    }

    private static final String[] SORTS = {"default", "sales", "price"};
    private static final int[] NAMES = {R.string.order_by_default, R.string.order_by_sales, R.string.order_by_price};

    private String sort = SORTS[0];
    private OnOrderChangeListener listener;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < SORTS.length; i++) {
            TextView option = new TextView(context);
            option.setText(NAMES[i]);
            option.setGravity(Gravity.CENTER);
            option.setTag(SORTS[i]);
            option.setOnClickListener(v -> select((String) v.getTag()));
            // Width 0 with weight 1 shares the row width equally among the three options.
            addView(option, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(sort);
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }

    public String getSort() {
        return sort;
    }

    private void select(String chosen) {
        // Tapping the option already chosen still recolours the options but does not notify, so
        // repeated taps never report a change.
        boolean changed = !chosen.equals(sort);
        sort = chosen;
        for (int i = 0; i < getChildCount(); i++) {
            TextView option = (TextView) getChildAt(i);
            option.setTextColor(getResources().getColor(sort.equals(option.getTag()) ? R.color.color_tab_selected : R.color.color_tab_normal));
        }
        if (changed && listener != null) {
            listener.onOrderChanged(sort);
        }
    }
}
