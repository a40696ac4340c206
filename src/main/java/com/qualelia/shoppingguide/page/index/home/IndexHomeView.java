package com.qualelia.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.qualelia.shoppingguide.ui.widget.DragFloatView;
import com.qualelia.shoppingguide.widget.HackyViewPager;
import com.qualelia.shoppingguide.widget.MyGridView;

// 首页: what IndexHomePresenter fills
public interface IndexHomeView {

    TextView getSearchRecommendText();

    Activity getHostActivity();

    Fragment getHostFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    MyGridView getPopGrid();

    LinearLayout getFloatClose();

    ImageView getFloatImage();

    DragFloatView getDragFloatView();

    // The newer home page's header: sign-in, messages, strategy; the older page has none
    default RelativeLayout getRelativeSignBase() {
        return null;
    }

    default LinearLayout getNotSignBase() {
        return null;
    }

    default LinearLayout getLinearSignBase() {
        return null;
    }

    default View getPHolder() {
        return null;
    }

    default LinearLayout getMsgBase() {
        return null;
    }

    default View getMsgPoint() {
        return null;
    }

    default LinearLayout getStrategyBase() {
        return null;
    }

    default LinearLayout getStrategyBtn() {
        return null;
    }

    default LinearLayout getFloatBase() {
        return null;
    }

    // the home columns are in place
    default void onHomeReady() {
    }

    // The older home page's classify tab line and error row; the newer page has none
    default View getViewCutLineIndicator() {
        return null;
    }

    default LinearLayout getLinearErrorReload() {
        return null;
    }
}
