package com.qualelia.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.qualelia.shoppingguide.widget.HackyViewPager;
import com.qualelia.shoppingguide.widget.MyGridView;

// 首页: what IndexHomePresenter fills
public interface IndexHomeView {

    TextView getSearchRecommendText();

    RelativeLayout getRelativeSignBase();

    LinearLayout getNotSignBase();

    LinearLayout getLinearSignBase();

    View getPHolder();

    LinearLayout getMsgBase();

    View getMsgPoint();

    LinearLayout getStrategyBase();

    LinearLayout getStrategyBtn();

    Activity getHostActivity();

    Fragment getHostFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    MyGridView getPopGrid();

    LinearLayout getFloatBase();

    LinearLayout getFloatClose();

    SuperDraweeView getFloatImage();

    // the home columns are in place
    void onHomeReady();
}
