/*
 * Shows the personal-center tab as a child fragment that owns the views, while data work is
 * delegated to a PersonalCenterPresenter. initContentView inflates the layout into the base
 * class's rootView and sizes two status-bar spacer views. onCreateView then binds the thirty
 * annotated fields on the view the base returns. initPresenter builds the presenter with this
 * fragment as its IndexPersonalCenterView, which exposes twenty-eight of those views through
 * getters. initData wires the settings click, starts the presenter and links scrolling to the
 * header. The presenter is asked to refresh whenever the fragment becomes visible or resumes.
 */
package com.qualelia.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.page.index.personal.presenter.PersonalCenterPresenter;
import com.qualelia.shoppingguide.page.index.personal.presenter.PersonalCenterPresenterImpl;
import com.qualelia.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.qualelia.shoppingguide.util.display.DisplayUtil;
import com.qualelia.shoppingguide.util.ScrollHeaderHelper;
import com.qualelia.shoppingguide.widget.MyGridView;
import com.qualelia.shoppingguide.widget.NotifyingScrollView;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * Implements OnClickListener for the settings row. Implements IndexPersonalCenterView so the
 * presenter can read the views through getters instead of the fields.
 */
public class IndexPersonalCenterFragment extends BaseChildFragment implements View.OnClickListener, IndexPersonalCenterView {

    /**
     * Bound fields must stay non-private because the ViewBinder in this package writes them
     * directly. Each is null until onCreateView binds it, and null again after onDestroyView.
     */
    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;
    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;
    @Bind(R.id.relative_sign_base)
    RelativeLayout relative_sign_base;
    @Bind(R.id.linear_personal_sign_in)
    LinearLayout linear_personal_sign_in;
    @Bind(R.id.tv_sign_remind)
    TextView tv_sign_remind;
    /**
     * Status-bar spacer views. Unlike the fields around them, they are found with findViewById in
     * initContentView rather than bound, so unbind never clears them.
     */
    View topBaseView;
    View topBaseView1;
    @Bind(R.id.linear_not_sign_remind)
    LinearLayout linear_not_sign_remind;
    @Bind(R.id.tv_not_sign_remind)
    TextView tv_not_sign_remind;
    @Bind(R.id.linear_personal_point_info)
    LinearLayout linear_personal_point_info;
    @Bind(R.id.linear_personal_module_point_info_rules)
    LinearLayout linear_personal_module_point_info_rules;
    @Bind(R.id.tv_personal_module_point_info_num)
    TextView tv_personal_module_point_info_num;
    @Bind(R.id.linear_personal_module_point_info_withdraw)
    LinearLayout linear_personal_module_point_info_withdraw;
    @Bind(R.id.linear_personal_module_point_info_store)
    LinearLayout linear_personal_module_point_info_store;
    @Bind(R.id.tv_personal_module_point_info_estimate_this_month)
    TextView tv_personal_module_point_info_estimate_this_month;
    @Bind(R.id.tv_personal_module_point_info_estimate_last_month)
    TextView tv_personal_module_point_info_estimate_last_month;
    @Bind(R.id.linear_personal_goods_status)
    LinearLayout linear_personal_goods_status;
    @Bind(R.id.linear_to_my_order)
    LinearLayout linear_to_my_order;
    @Bind(R.id.linear_to_collect)
    LinearLayout linear_to_collect;
    @Bind(R.id.linear_to_footprint)
    LinearLayout linear_to_footprint;
    //配置活动
    @Bind(R.id.linear_personal_center_config_act_base)
    LinearLayout linear_personal_center_config_act_base;
    @Bind(R.id.img_personal_center_config_act)
    SuperDraweeView img_personal_center_config_act;
    //骨架
    @Bind(R.id.skeleton_root)
    LinearLayout skeleton_root;
    //淘客工具条
    @Bind(R.id.linear_personal_center_tk_tools_base)
    LinearLayout linear_personal_center_tk_tools_base;
    @Bind(R.id.grid_personal_center_tk_tools)
    MyGridView grid_personal_center_tk_tools;
    //活动专场
    @Bind(R.id.linear_personal_center_activity_base)
    LinearLayout linear_personal_center_activity_base;
    @Bind(R.id.grid_personal_center_activity)
    MyGridView grid_personal_center_activity;
    //其他工具
    @Bind(R.id.linear_personal_center_tools_base)
    LinearLayout linear_personal_center_tools_base;
    @Bind(R.id.grid_personal_center_tools)
    MyGridView grid_personal_center_tools;

    /**
     * Created in initPresenter. initData calls presenter.init() without a null check, so
     * initPresenter must run before initData.
     */
    private PersonalCenterPresenter presenter;

    /**
     * Puts tag into the arguments bundle under the key "tag". Passing it through arguments rather
     * than a constructor keeps the value when the system recreates the fragment.
     */
    public static IndexPersonalCenterFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);

        IndexPersonalCenterFragment f = new IndexPersonalCenterFragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * Returns false for the back key and true for every other key code; event is not read.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return false;
        }

        return true;
    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters. The inflated view
        // is kept in the base class's rootView.
        rootView = inflater.inflate(
                R.layout.fragment_index_personal_center, container, false);

        // The status-bar height from DisplayUtil becomes the spacers' height. For example, 72 px
        // gives both spacers full width and a height of 72 px.
        int height = DisplayUtil.getStatusBarHeight();
        topBaseView = rootView.findViewById(R.id.index_personal_top_base);
        topBaseView1 = rootView.findViewById(R.id.index_personal_top_base1);

        setTopBaseHeight(height);
    }

    /**
     * The MATCH_PARENT height passed to the constructor is replaced by height, and one params
     * object is set on both spacers, so they end up the same size. If either id is missing from
     * the layout, findViewById gave null and setLayoutParams throws a NullPointerException.
     */
    private void setTopBaseHeight(int height) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
        );
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = height;
        topBaseView.setLayoutParams(params);
        topBaseView1.setLayoutParams(params);
    }

    @Override
    protected void initData() {
        // Uses linear_personal_to_setting and scrollPersonal, so both must already be bound when
        // initData runs.
        linear_personal_to_setting.setOnClickListener(this);
        presenter.init();
        setScrollListener();
        // Must be set before lazyLoad, which returns early while isPrepared is false.
        isPrepared = true;
        lazyLoad();
    }

    private void setScrollListener() {
        // Each scroll change passes the new top offset t and the previous oldt to
        // ScrollHeaderHelper. Both the spacer and the title bar are updated from the same offsets.
        // Only topBaseView is passed here, not topBaseView1.
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                //随滚动更新标题栏
                ScrollHeaderHelper.updateHeader(getContext(), t, oldt, topBaseView);
                ScrollHeaderHelper.updateHeader(getContext(), t, oldt, linear_personal_title_base);
            }
        });
    }

    @Override
    public void initPresenter() {
        // Passes this as the view, so the presenter reads and changes the screen through the
        // IndexPersonalCenterView getters.
        presenter = new PersonalCenterPresenterImpl(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The presenter only exists after initPresenter, so a visibility change before that skips
        // the refresh instead of throwing.
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, independently of onVisible, so either path can trigger a
        // refresh.
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onRetry() {

    }

    @Override
    protected void lazyLoad() {
        // Continues only when the fragment is both visible and prepared; if either flag is false,
        // the call does nothing. initData sets isPrepared just before it calls this method.
        if (!isFragmentVisible || !isPrepared) {
            return;
        }
        try {
            isFragmentVisible = true;
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base teardown nulls every bound field, so getters called afterwards
        // return null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // In this class only the settings row registers this listener. Any other id falls through
        // the switch and is ignored.
        switch (v.getId()) {
            case R.id.linear_personal_to_setting:
                openUserSetting();
                break;
        }
    }

    /**
     * Starts UserSettingNewActivity from the host activity with an intent that carries no extras.
     */
    private void openUserSetting() {
        Intent intent = new Intent(getActivity(), UserSettingNewActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public Activity getHostActivity() {
        // Returns the activity field held by BaseChildFragment rather than calling getActivity().
        return activity;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public NotifyingScrollView getScrollPersonal() {
        // This getter and all the view getters below return the bound field as it is, so each
        // yields null before bind and after onDestroyView.
        return scrollPersonal;
    }

    @Override
    public ImageView getImgPersonalUserLogo() {
        return img_personal_user_logo;
    }

    @Override
    public TextView getTvPersonalLoginRegister() {
        return tv_personal_login_register;
    }

    @Override
    public RelativeLayout getRelativeSignBase() {
        return relative_sign_base;
    }

    @Override
    public TextView getTvSignRemind() {
        return tv_sign_remind;
    }

    @Override
    public LinearLayout getLinearPersonalSignIn() {
        return linear_personal_sign_in;
    }

    @Override
    public LinearLayout getLinearNotSignRemind() {
        return linear_not_sign_remind;
    }

    @Override
    public TextView getTvNotSignRemind() {
        return tv_not_sign_remind;
    }

    @Override
    public LinearLayout getLinearPersonalPointInfo() {
        return linear_personal_point_info;
    }

    @Override
    public LinearLayout getLinearPersonalModulePointInfoRules() {
        return linear_personal_module_point_info_rules;
    }

    @Override
    public TextView getTvPersonalModulePointInfoNum() {
        return tv_personal_module_point_info_num;
    }

    @Override
    public LinearLayout getLinearPersonalModulePointInfoWithdraw() {
        return linear_personal_module_point_info_withdraw;
    }

    @Override
    public LinearLayout getLinearPersonalModulePointInfoStore() {
        return linear_personal_module_point_info_store;
    }

    @Override
    public TextView getTvPersonalModulePointInfoEstimateLastMonth() {
        return tv_personal_module_point_info_estimate_last_month;
    }

    @Override
    public TextView getTvPersonalModulePointInfoEstimateThisMonth() {
        return tv_personal_module_point_info_estimate_this_month;
    }

    @Override
    public LinearLayout getLinearPersonalGoodsStatus() {
        return linear_personal_goods_status;
    }

    @Override
    public LinearLayout getLinearToMyOrder() {
        return linear_to_my_order;
    }

    @Override
    public LinearLayout getLinearToCollect() {
        return linear_to_collect;
    }

    @Override
    public LinearLayout getLinearToFootprint() {
        return linear_to_footprint;
    }

    @Override
    public LinearLayout getLinearPersonalCenterConfigActBase() {
        return linear_personal_center_config_act_base;
    }

    @Override
    public SuperDraweeView getImgPersonalCenterConfigAct() {
        return img_personal_center_config_act;
    }

    @Override
    public LinearLayout getSkeletonRoot() {
        return skeleton_root;
    }

    @Override
    public LinearLayout getLinearPersonalCenterTkToolsBase() {
        return linear_personal_center_tk_tools_base;
    }

    @Override
    public MyGridView getGridPersonalCenterTkTools() {
        return grid_personal_center_tk_tools;
    }

    @Override
    public LinearLayout getLinearPersonalCenterActivityBase() {
        return linear_personal_center_activity_base;
    }

    @Override
    public MyGridView getGridPersonalCenterActivity() {
        return grid_personal_center_activity;
    }

    @Override
    public LinearLayout getLinearPersonalCenterToolsBase() {
        return linear_personal_center_tools_base;
    }

    @Override
    public MyGridView getGridPersonalCenterTools() {
        return grid_personal_center_tools;
    }
}
