/*
 * Declares what the personal-center presenter may ask of its screen: the host activity, the
 * fragment itself, and twenty-eight views. IndexPersonalCenterFragment returns each view straight
 * from its bound field. Callers therefore change visibility, text or listeners on the live views
 * themselves. Any view getter returns null outside the window between binding in onCreateView and
 * unbinding in onDestroyView.
 */
package com.qualelia.shoppingguide.page.index.personal;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualelia.shoppingguide.widget.MyGridView;
import com.qualelia.shoppingguide.widget.NotifyingScrollView;
import com.dtk.lib_view.imageview.SuperDraweeView;

public interface IndexPersonalCenterView {
    /**
     * The fragment implements this with its base class's activity field, not with getActivity().
     */
    Activity getHostActivity();
    Fragment getFragment();
    NotifyingScrollView getScrollPersonal();
    ImageView getImgPersonalUserLogo();
    TextView getTvPersonalLoginRegister();
    RelativeLayout getRelativeSignBase();
    TextView getTvSignRemind();
    LinearLayout getLinearPersonalSignIn();
    LinearLayout getLinearNotSignRemind();
    TextView getTvNotSignRemind();
    LinearLayout getLinearPersonalPointInfo();
    LinearLayout getLinearPersonalModulePointInfoRules();
    TextView getTvPersonalModulePointInfoNum();
    LinearLayout getLinearPersonalModulePointInfoWithdraw();
    LinearLayout getLinearPersonalModulePointInfoStore();
    TextView getTvPersonalModulePointInfoEstimateLastMonth();
    TextView getTvPersonalModulePointInfoEstimateThisMonth();
    LinearLayout getLinearPersonalGoodsStatus();
    LinearLayout getLinearToMyOrder();
    LinearLayout getLinearToCollect();
    LinearLayout getLinearToFootprint();

    LinearLayout getLinearPersonalCenterConfigActBase();
    SuperDraweeView getImgPersonalCenterConfigAct();
    LinearLayout getSkeletonRoot();

    LinearLayout getLinearPersonalCenterTkToolsBase();
    MyGridView getGridPersonalCenterTkTools();
    LinearLayout getLinearPersonalCenterActivityBase();
    MyGridView getGridPersonalCenterActivity();
    LinearLayout getLinearPersonalCenterToolsBase();
    MyGridView getGridPersonalCenterTools();
}
