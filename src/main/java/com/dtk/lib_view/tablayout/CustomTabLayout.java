package com.dtk.lib_view.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

// 标签栏: a scrolling row of tabs over a ViewPager
public class CustomTabLayout extends HorizontalScrollView {

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
