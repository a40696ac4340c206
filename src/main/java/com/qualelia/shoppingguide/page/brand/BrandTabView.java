/*
 * Extends PageListView with access to a brand tab screen's tab layout, pager, title text, icon and
 * its BaseFgActivity, for code that drives the tabs through this interface.
 */
package com.qualelia.shoppingguide.page.brand;

import android.widget.ImageView;
import android.widget.TextView;

import com.qualelia.shoppingguide.base.BaseFgActivity;
import com.qualelia.shoppingguide.page.list.contract.PageListView;
import com.qualelia.shoppingguide.widget.HackyViewPager;
import com.dtk.lib_view.tablayout.CustomTabLayout;

public interface BrandTabView extends PageListView {

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();

    TextView getTitleView();

    ImageView getIconView();

    BaseFgActivity getActivity();
}
