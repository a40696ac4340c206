/*
 * Keeps one horizontal row of TextView tabs inside a scroll view and ties it to a ViewPager.
 * setViewPager stores the pager, listens for page changes and builds a tab per adapter page,
 * titled from the given entities or the adapter's page titles. Each rebuild, selection or size
 * change runs updateTabs, which styles the current tab as selected and the rest as normal, then
 * scrolls the row toward it. Tapping a tab only sets the pager's item; the page-change callback
 * then restyles the tabs.
 */
package com.dtk.lib_view.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.ui.widget.tablayout.TabEntity;

import java.util.List;

// 标签栏: a scrolling row of tabs, one per page of a ViewPager; a tap shows its page
public class CustomTabLayout extends HorizontalScrollView {

    private final LinearLayout tabs;
    private ViewPager viewPager;
    private float selectedTextSize = 16;
    private float normalTextSize = 14;
    private int scrollOffset;
    private List<TabEntity> tabTitles;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabTextSize(float selectedSp, float normalSp) {
        selectedTextSize = selectedSp;
        normalTextSize = normalSp;
        // Sizes are in sp and apply at once to the tabs already built.
        updateTabs();
    }

    // How far left of the selected tab the row scrolls to
    public void setScrollOffset(int offset) {
        scrollOffset = offset;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs();
            }
        });
        notifyDataSetChanged();
    }

    // The tabs titled by the entities rather than the pager's page titles
    public void setViewPager(ViewPager pager, List<TabEntity> tabEntities) {
        tabTitles = tabEntities;
        setViewPager(pager);
    }

    // Builds the tabs again from the pager's page titles
    public void notifyDataSetChanged() {
        tabs.removeAllViews();
        // Needs a pager set first; if the pager has no adapter, no tabs are built. When entities
        // are given, the list needs at least as many entries as the adapter has pages.
        for (int i = 0; viewPager.getAdapter() != null && i < viewPager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabTitles != null ? tabTitles.get(i).getTitle() : viewPager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // Padding is in pixels, not dp.
            tab.setPadding(24, 0, 24, 0);
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        updateTabs();
    }

    public int getTabCount() {
        return tabs.getChildCount();
    }

    public TextView getTitleView(int position) {
        // Returns null for a position outside the row.
        return (TextView) tabs.getChildAt(position);
    }

    private void updateTabs() {
        int current = viewPager == null ? 0 : viewPager.getCurrentItem();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == current ? selectedTextSize : normalTextSize);
            tab.setTextColor(getResources().getColor(i == current ? R.color.color_tab_selected : R.color.color_tab_normal));
        }
        View selected = tabs.getChildAt(current);
        if (selected != null) {
            // Scroll x is the tab's left plus the offset: a tab at 300 px with offset -100 scrolls
            // to 200, leaving the tab 100 px from the row's start.
            smoothScrollTo(selected.getLeft() + scrollOffset, 0);
        }
    }
}
