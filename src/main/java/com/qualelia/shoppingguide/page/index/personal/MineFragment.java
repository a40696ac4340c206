/*
 * Drives the personal-center tab. It shows the user's profile, balance, earnings estimates, invite
 * code, two banners and several grids of entry points, and it sends taps on them to other screens,
 * often only after a login check. initView builds the skeleton placeholder, the collapsing-header
 * effect and all adapters, then asks IndexPersonalPresenter to load each section. The show*
 * methods of IndexPersonalContract.IView receive the results, fill the views and switch each
 * section between VISIBLE and GONE. Login state is re-read by refreshUserInfo on resume and on
 * LoginPoster events; once viewInitialized is true, that also triggers another round of loads.
 * indexActivity, set in onAttach, is the context and launcher for nearly every call, so handlers
 * and callbacks assume the fragment is attached.
 */
package com.qualelia.shoppingguide.page.index.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.manager.UserLevelManager;
import com.qualelia.shoppingguide.user.UserSession;
import com.qualelia.shoppingguide.model.db.Update_Info_Bean;
import com.qualelia.shoppingguide.page.detail.GoodsShareListActivity;
import com.qualelia.shoppingguide.page.favorite.CollectGoodsListActivity;
import com.qualelia.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.qualelia.shoppingguide.page.index.aindex.IndexActivity;
import com.qualelia.shoppingguide.page.index.personal.adapter.ActivityGridAdapter;
import com.qualelia.shoppingguide.page.index.personal.adapter.MineProxyGridAdapter;
import com.qualelia.shoppingguide.page.index.personal.adapter.TkServiceGridAdapter;
import com.qualelia.shoppingguide.page.index.personal.adapter.ToolsGridAdapter;
import com.qualelia.shoppingguide.page.index.personal.contract.IndexPersonalContract;
import com.qualelia.shoppingguide.page.index.personal.presenter.IndexPersonalPresenter;
import com.qualelia.shoppingguide.page.index.shogakuin.NewCourseActivity;
import com.qualelia.shoppingguide.page.order.OrderListActivity;
import com.qualelia.shoppingguide.page.order.OrderSearchActivity;
import com.qualelia.shoppingguide.page.personal.fans.FansTabActivity;
import com.qualelia.shoppingguide.page.personal.intro.NewUserIntroActivity;
import com.qualelia.shoppingguide.page.personal.invite.InviteActivity;
import com.qualelia.shoppingguide.page.personal.login.LoginActivity;
import com.qualelia.shoppingguide.page.personal.setting.PersonalFbActivity;
import com.qualelia.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.qualelia.shoppingguide.page.personal.verify.InputInviteCodeActivity;
import com.qualelia.shoppingguide.page.proxy.EarningsDetailActivity;
import com.qualelia.shoppingguide.page.proxy.EarningsWithdrawActivity;
import com.qualelia.shoppingguide.page.web.WebViewNativeActivity;
import com.qualelia.shoppingguide.util.common.ClipboardUtil;
import com.qualelia.shoppingguide.util.display.DisplayUtil;
import com.qualelia.shoppingguide.util.jump.TaobaoAuthUtil;
import com.qualelia.shoppingguide.util.jump.link.JumpLinkUtil;
import com.qualelia.shoppingguide.util.update.ApkPathUtil;
import com.qualelia.shoppingguide.util.update.AppUpdateUtil;
import com.qualelia.shoppingguide.util.update.DownloadInfo;
import com.qualelia.shoppingguide.util.update.UpdateFileUtil;
import com.qualelia.shoppingguide.widget.CircleImageView;
import com.qualelia.shoppingguide.widget.MyGridView;
import com.qualelia.shoppingguide.widget.popshare.PopShareUtil;
import com.qualelia.shoppingguide.widget.toast.ToastUtil;
import com.dtk.lib_base.app.AppInfoUtil;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.entity.PersonalToolsBean;
import com.dtk.lib_base.entity.ProxyMineEarningsModel;
import com.dtk.lib_base.entity.ProxyMineTopUserModel;
import com.dtk.lib_base.entity.ResponseSearchBanner;
import com.dtk.lib_base.entity.user.User_Info;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.MvpPresenter;
import com.dtk.lib_base.size.SizeUtil;
import com.dtk.lib_base.util.StatusBarUtil;
import com.dtk.lib_base.utinity.PriceUtil;
import com.dtk.lib_view.autofit.AutofitTextView;
import com.dtk.lib_view.dialog.home.AppUpdateRemindDialogFragment;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.rv.ScrollerGridLayoutManager;
import com.dtk.lib_view.rv.SpacesItemDecoration;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * getPresenter() is cast to IndexPersonalPresenter at every use, so newPresenter must keep
 * returning that type or those casts throw ClassCastException.
 */
public class MineFragment extends BaseMvpFragment implements IndexPersonalContract.IView {
    /**
     * Root that Skeleton.bind covers with a shimmering placeholder in initView. The placeholder
     * stays until showHotProxy hides it.
     */
    @Bind(R.id.skeleton_root)
    LinearLayout skeleton_root;
    //骨架屏
    private SkeletonScreen skeletonScreen;
    //个人中心tab
    @Bind(R.id.layout_content)
    LinearLayout layout_content;
    /**
     * Top bar that fades in as the header collapses. Its alpha is set only by the offset listener
     * added in initView.
     */
    @Bind(R.id.mine_topbar)
    RelativeLayout mine_topbar;
    /**
     * Second settings entry. It starts GONE and appears once the header has scrolled at least 15%
     * of half its range.
     */
    @Bind(R.id.linear_personal_to_setting1)
    LinearLayout linear_personal_to_setting1;
    /**
     * Reports vertical offsets to the listener in initView. That listener drives both mine_topbar
     * and linear_personal_to_setting1.
     */
    @Bind(R.id.app_bar)
    AppBarLayout appBarLayout;
    /**
     * Receives a top padding equal to the status bar height on KitKat and above, so its text
     * starts below the status bar.
     */
    @Bind(R.id.tv_mine_title)
    AppCompatTextView tv_mine_title;

    //已经登陆的用户布局
    @Bind(R.id.linear_personal_module_user)
    LinearLayout linear_personal_module_user;
    //用户头像
    @Bind(R.id.img_personal_user_logo)
    CircleImageView img_personal_user_logo;
    //没有授权提示淘宝授权提示
    @Bind(R.id.layout_auth_tip)
    RelativeLayout layoutAuthTip;
    @Bind(R.id.tv_go_auth)
    AppCompatTextView tvGoAuth;

    //热门推广区
    @Bind(R.id.rv_mine_hot_proxy_area)
    RecyclerView rv_mine_hot_proxy_area;
    //热门推广区适配器
    private MineProxyGridAdapter hotProxyAdapter;

    //今日预估
    @Bind(R.id.tv_today_predict)
    AutofitTextView tv_today_predict;
    //本月预估
    @Bind(R.id.tv_month_predict)
    AutofitTextView tv_month_predict;
    //上月付款预估
    @Bind(R.id.tv_last_month_predict)
    AutofitTextView tv_last_month_predict;
    /**
     * Kept as a field so showHotProxy can change its span count to match the number of hot items.
     */
    private ScrollerGridLayoutManager gridLayoutManager;

    /**
     * Host activity, cast in onAttach and nulled in onDetach. Almost every method here uses it as
     * context or to start activities.
     */
    private IndexActivity indexActivity;

    //   邀请码的获取
    private String inviteCode;

    //   個人信息跳轉的方式
    public static final int JUMP_WEB = 0;//打开网页
    public static final int JUMP_CUSTOMER_SERVICE = 1;//客服
    public static final int JUMP_SHARE_POPUP = 2;//推荐好友
    public static final int JUMP_FEEDBACK = 3;//意见反馈
    /**
     * Passes jump_value to JumpLinkUtil as a TYPE_REMOTE jump; see jumpToRemote.
     */
    public static final int JUMP_REMOTE = 4;
    public static final int JUMP_CHECK_UPDATE = 5;//检查更新
    public static final int JUMP_FRIEND_GIFT = 6;//邀友财富链接
    public static final int JUMP_GOODS_SHARE_LIST = 7;//商品分享
    public static final int JUMP_NEW_USER_INTRO = 8;//新手入门
    public static final int JUMP_COLLECT_LIST = 9;//我的收藏列表
    public static final int JUMP_BROWSE_HISTORY = 10;//我的足迹
    public static final int JUMP_ORDER_SEARCH = -1;//查找订单
    public static final int BASE_CODE = 10000;

    /**
     * Opens the settings screen with no login check. It is bound to two ids, so both entries lead
     * here.
     */
    @OnClick({R.id.linear_personal_to_setting, R.id.linear_personal_to_setting1})
    void intentSetting() {
        Intent intent = new Intent(indexActivity, UserSettingNewActivity.class);
        indexActivity.startActivity(intent);
    }

    /**
     * Fallback for the guarded handlers below; it does the same as toLoginPage.
     */
    @OnClick(R.id.tv_personal_login_register)
    void toLogin() {
        indexActivity.startActivity(LoginActivity.newIntent(indexActivity));
    }

    /**
     * Authorization needs a session, so a logged-out tap goes to the login screen first. Whether
     * the tip is shown at all is decided by setAuthTipVisible in showTopUser.
     */
    @OnClick(R.id.tv_go_auth)
    void toTbAuth() {
        if (UserSession.getInstance().isLogin(indexActivity)) {
            TaobaoAuthUtil.authorize(indexActivity);
        } else {
            toLogin();
        }
    }

    /**
     * Withdrawal requires a session; logged-out users are sent to login instead.
     */
    @OnClick({R.id.layout_with_draw_now})
    void toWithDraw() {
        if (UserSession.getInstance().isLogin(indexActivity)) {
            indexActivity.startActivity(EarningsWithdrawActivity.newIntent(indexActivity));
        } else {
            toLogin();
        }
    }

    /**
     * Login-gated route to InputInviteCodeActivity. showTopUser makes layout_invite_input visible
     * only when the user has no invite code.
     */
    @OnClick({R.id.layout_invite_input})
    void toInvite() {
        if (UserSession.getInstance().isLogin(indexActivity)) {
            toInviteCodePage();
        } else {
            toLogin();
        }
    }

    /**
     * Checks login against getActivity() rather than indexActivity; while attached, both refer to
     * the same host.
     */
    @OnClick({R.id.ll_mine_earning, R.id.tv_check_settle_date})
    void toEarningsDetail() {
        if (UserSession.getInstance().isLogin(getActivity())) {
            indexActivity.startActivity(EarningsDetailActivity.newIntent(indexActivity));
        } else {
            toLogin();
        }
    }

    //    活动模块区域
    @Bind(R.id.linear_personal_center_activity_base)
    LinearLayout linearPersonalCenterActivityBase;

    /**
     * Activity grid fed by ActivityGridAdapter. Its container linearPersonalCenterActivityBase
     * stays GONE until showActivityList gets a non-empty list.
     */
    @Bind(R.id.grid_personal_center_activity)
    MyGridView gridPersonalCenterActivity;
    /**
     * Created in initActivityArea around activityList, and refreshed by showActivityList.
     */
    private ActivityGridAdapter activityAdapter;
    //    淘客服务
    @Bind(R.id.grid_personal_center_tk_tools)
    MyGridView gridPersonalCenterTkService;
    /**
     * Created in initTkServiceArea around tkServiceList, and refreshed by showTkServiceList.
     */
    private TkServiceGridAdapter tkServiceAdapter;
    @Bind(R.id.linear_personal_center_tk_tools_base)
    LinearLayout linearPersonalCenterTkServiceBase;

    //    工具模块区域
    @Bind(R.id.grid_personal_center_tools)
    MyGridView gridPersonalCenterTools;
    /**
     * Created in initToolsArea around toolsList, and filled first from the presenter's
     * getToolsList.
     */
    private ToolsGridAdapter toolsAdapter;
    @Bind(R.id.linear_personal_center_tools_base)
    LinearLayout linearPersonalCenterToolsBase;

    //配置广告
    @Bind(R.id.linear_personal_center_config_act_base)
    LinearLayout linear_personal_center_config_act_base;
    /**
     * Picture for topBanner. Its size is recomputed from the banner's width and height in
     * showConfigAct.
     */
    @Bind(R.id.img_personal_center_config_act)
    SuperDraweeView img_personal_center_config_act;

    /**
     * Container for the proxy banner; showProxyBanner decides its visibility.
     */
    @Bind(R.id.linear_personal_center_proxy_config)
    LinearLayout linear_personal_center_proxy_config;
    @Bind(R.id.img_personal_center_proxy_config)
    SuperDraweeView img_personal_center_proxy_config;


    //显示邀请码
    @Bind(R.id.tv_tip2)
    AppCompatTextView tv_tip2;
    //当前可提现的余额
    @Bind(R.id.tv_money_can_get)
    AppCompatTextView tv_money_can_get;
    //显示邀请码布局
    @Bind(R.id.layout_invite_copy)
    LinearLayout layout_invite_copy;

    /**
     * Copies the inviteCode stored by the last showTopUser call. layout_invite_copy is visible
     * only when that code is non-empty.
     */
    @OnClick({R.id.layout_invite_copy})
    void copyCode() {
        ClipboardUtil.copyText(inviteCode);
        ToastUtil.show("");
    }

    //显示邀请码
    @Bind(R.id.tv_invite_code)
    AppCompatTextView tv_invite_code;
    //当前结算日期
    @Bind(R.id.tv_mine_settle_date)
    AppCompatTextView tv_mine_settle_date;
    //当前用户的等级
    @Bind(R.id.tv_user_level)
    AppCompatTextView tv_user_level;

    //    输入邀请码布局
    @Bind(R.id.layout_invite_input)
    LinearLayout layout_invite_input;
    //    当前用户的别名
    @Bind(R.id.tv_user_alias)
    AppCompatTextView tv_user_alias;
    //    用户信息布局
    @Bind(R.id.layout_user_info)
    RelativeLayout layout_user_info;
    //    是否登录注册
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;
    /**
     * Earnings block; tapping it leads to toEarningsDetail.
     */
    @Bind(R.id.ll_mine_earning)
    LinearLayout ll_mine_earning;

    /**
     * Creates the fragment with an empty arguments Bundle; nothing in this class reads those
     * arguments.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();

        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The base class gets its presenter here. Delegating to newPresenter lets a subclass supply
     * another IndexPersonalPresenter.
     */
    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Returns false for the back key and true for every other key code.
     */
    public boolean handleKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * Runs on the main thread, as the view changes in refreshUserInfo require. It fires whenever a
     * LoginPoster is posted while this fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginPoster loginPoster) {
        refreshUserInfo();
    }

    /**
     * The cast requires the host to be IndexActivity; any other host throws ClassCastException
     * here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.indexActivity = (IndexActivity) context;
    }

    /**
     * After this, indexActivity is null, so handlers and presenter callbacks that reach it must
     * run only while the fragment is attached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        indexActivity = null;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Registers with EventBus before the base class builds the view. onPause unregisters it
        // again, behind an isRegistered check.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Re-reads login state every time the fragment resumes, for example after returning from
     * LoginActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
//        重新设置显示的内容
        refreshUserInfo();
    }

    /**
     * Layout that the base class inflates, and whose ids the binder looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_mine_new;
    }

    protected IndexPersonalPresenter newPresenter() {
        return new IndexPersonalPresenter();
    }

    //页面是否已初始化完成
    private boolean viewInitialized = false;

    /**
     * Order matters here. The skeleton, header listener and adapters are set up first, because
     * refreshUserInfo and the presenter results write into them. viewInitialized is set only after
     * the first loads are issued.
     */
    @Override
    protected void initView(View view) {
        // Shown before any load is issued, because showHotProxy is the only place that hides it
        // again.
        skeletonScreen = Skeleton.bind(skeleton_root)
                .load(R.layout.view_layout_skeleton_person_center)
                .shimmer(true)
                .duration(1000)
                .color(R.color.skeleton_shimmer_color)
                .angle(30)
                .show();
//        设置适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Pads the user block and the title by the status bar height so their content starts
            // below the status bar.
            int statusBarHeight = SizeUtil.getStatusBarHeight(indexActivity.getApplicationContext());
            linear_personal_module_user.setPadding(0, statusBarHeight, 0, 0);
            tv_mine_title.setPadding(0, statusBarHeight, 0, 0);
        }
        // Starts hidden; the offset listener below decides later whether this settings entry
        // shows.
        linear_personal_to_setting1.setVisibility(View.GONE);
        StatusBarUtil.fitTitleBar(indexActivity, linear_personal_to_setting1, true);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                // Only the first half of the scroll range animates. With getTotalScrollRange()
                // 400, half is 200. An offset of -20 gives progress 0.1, alpha 0.1 and the entry
                // GONE; -30 gives 0.15, alpha 0.15 and the entry VISIBLE. Any offset past -200
                // makes the bar fully opaque.
                int halfScrollRange = layout.getTotalScrollRange() / 2;
                int offset = Math.abs(verticalOffset);
                if (offset <= halfScrollRange) {
                    // offset * 1f forces float division; integer division would give only 0 or 1
                    // here.
                    float progress = offset * 1f / halfScrollRange;
                    int settingVisibility = progress >= 0.15 ? View.VISIBLE : View.GONE;
                    linear_personal_to_setting1.setVisibility(settingVisibility);
                    mine_topbar.setAlpha(progress);
                } else {
                    mine_topbar.setAlpha(1);
                    linear_personal_to_setting1.setVisibility(View.VISIBLE);
                }
            }
        });
        // Each init* builds its adapter and keeps its section hidden until data arrives. The
        // callbacks below assume these adapters exist.
        initHotProxyArea();
//        初始化淘客服务
        initTkServiceArea();
//        初始化活动链接
        initActivityArea();
//        初始化工具
        initToolsArea();
        // Both banner blocks start GONE. They appear only when showTopBanner or showProxyBanner
        // receives a banner with a picture.
        hideConfigAct();
        hideProxyConfig();
        // Runs while viewInitialized is still false, so the onFragmentVisible call inside it
        // issues no loads; the explicit loads below cover the first round.
        refreshUserInfo();
//        开始进行请求
        ((IndexPersonalPresenter) getPresenter()).loadHotProxy(indexActivity.getApplicationContext());
        ((IndexPersonalPresenter) getPresenter()).loadTkService(indexActivity.getApplicationContext());
        ((IndexPersonalPresenter) getPresenter()).loadBanner(indexActivity.getApplicationContext(), 0);
        ((IndexPersonalPresenter) getPresenter()).loadProxyBanner(indexActivity.getApplicationContext());
        ((IndexPersonalPresenter) getPresenter()).loadActivityList(indexActivity.getApplicationContext());
        ((IndexPersonalPresenter) getPresenter()).loadUserInfo(indexActivity.getApplicationContext());
        // From here on, onFragmentVisible and refreshUserInfo trigger reloads.
        viewInitialized = true;
    }

    /**
     * Reloads the user-dependent parts but not the top banner or the activity list. The top banner
     * is requested again by showTopUser, using the user's identity.
     */
    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Skips calls made before initView has finished, including the one from initView's own
        // refreshUserInfo.
        if (viewInitialized) {
            ((IndexPersonalPresenter) getPresenter()).refreshData(indexActivity.getApplicationContext());
            ((IndexPersonalPresenter) getPresenter()).loadHotProxy(indexActivity.getApplicationContext());
            ((IndexPersonalPresenter) getPresenter()).loadTkService(indexActivity.getApplicationContext());
            ((IndexPersonalPresenter) getPresenter()).loadProxyBanner(indexActivity.getApplicationContext());
            ((IndexPersonalPresenter) getPresenter()).loadUserInfo(indexActivity.getApplicationContext());
        }
    }

    @Override
    protected void onFragmentHidden() {
        super.onFragmentHidden();
    }

    /**
     * Sets up the hot area as a RecyclerView grid. Its adapter starts with null data until
     * showHotProxy supplies a list.
     */
    private void initHotProxyArea() {
//        为热门推广设置适配器
        hotProxyAdapter = new MineProxyGridAdapter(null);
        // Guard so that a second call on the same RecyclerView does not stack another spacing
        // decoration.
        if (rv_mine_hot_proxy_area.getItemDecorationCount() == 0) {
            rv_mine_hot_proxy_area.addItemDecoration(new SpacesItemDecoration(5, false));
        }
//        根据尺寸调整大小
        gridLayoutManager = new ScrollerGridLayoutManager(indexActivity, 3, GridLayoutManager.VERTICAL, false);
        // The grid starts at 3 columns; showHotProxy later sets the span to the item count so all
        // items sit in one row.
        gridLayoutManager.setItemPrefetchEnabled(false);
        // Reads the item from the adapter itself, so taps always match the data last given to
        // setNewData.
        hotProxyAdapter.setOnItemClickListener((adapter, view, position) -> {
            PersonalTkConfigBean configBean = hotProxyAdapter.getItem(position);
            onTkConfigClick(configBean);
        });
        // With nested scrolling off, this grid does not scroll separately inside the page.
        rv_mine_hot_proxy_area.setNestedScrollingEnabled(false);
        rv_mine_hot_proxy_area.setLayoutManager(gridLayoutManager);
        rv_mine_hot_proxy_area.setAdapter(hotProxyAdapter);
    }

    /**
     * Sets up the service grid on an empty list. The section stays hidden until showTkServiceList
     * receives data.
     */
    private void initTkServiceArea() {
        tkServiceList = new ArrayList<>();
        tkServiceAdapter = new TkServiceGridAdapter(indexActivity, tkServiceList);
        gridPersonalCenterTkService.setAdapter(tkServiceAdapter);
        // Indexes tkServiceList. showTkServiceList replaces that field with the same list it
        // passes to the adapter, so positions line up.
        tkServiceAdapter.setOnItemClickListener((view, position) -> {
            PersonalTkConfigBean tkConfigBean = tkServiceList.get(position);
            jumpToTkService(tkConfigBean);
        });
        // The negative spacing of 8dp pulls the columns closer together than the grid would
        // otherwise place them.
        gridPersonalCenterTkService.setHorizontalSpacing(DisplayUtil.dp2px(-8.0));
        linearPersonalCenterTkServiceBase.setVisibility(View.GONE);
    }

    /**
     * Items without a jump do nothing. With a jump, a logged-in user is sent on through
     * JumpLinkUtil with the item's name; otherwise the login screen opens.
     */
    private void jumpToTkService(PersonalTkConfigBean tkConfigBean) {
        JumpBean jump = tkConfigBean.getJump();
        if (jump != null) {
            boolean login = UserSession.getInstance().isLogin(indexActivity.getApplicationContext());
            if (login) {
                JumpLinkUtil.jumpWithName(jump, "", tkConfigBean.getName(), indexActivity);
            } else {
                toLoginPage();
            }
        }
    }

    /**
     * Unlike the service grid, activity items jump without any login check.
     */
    private void initActivityArea() {
        activityList = new ArrayList<>();
        activityAdapter = new ActivityGridAdapter(indexActivity, activityList);
        gridPersonalCenterActivity.setAdapter(activityAdapter);
        activityAdapter.setOnItemClickListener((view, position) -> {
            PersonalTkConfigBean personalTkConfigBean = activityList.get(position);
            JumpBean jump = personalTkConfigBean.getJump();
            if (jump != null) {
                JumpLinkUtil.jumpWithName(jump, "", personalTkConfigBean.getName(), indexActivity);
            }
        });
        linearPersonalCenterActivityBase.setVisibility(View.GONE);
    }

    /**
     * Captured once in initToolsArea and sent with the update check when the check-update tool is
     * tapped.
     */
    private int appVersionCode;
    private String appChannel;
    /**
     * These lists are replaced wholesale by the show* callbacks. The click lambdas read the field
     * at tap time, so they use the list last handed to the adapter.
     */
    private List<PersonalTkConfigBean> tkServiceList = new ArrayList<>();
    private List<PersonalTkConfigBean> activityList = new ArrayList<>();
    private List<PersonalToolsBean> toolsList = new ArrayList<>();

    /**
     * Builds the tools grid, then fills it at once from the presenter's local list instead of
     * waiting for a network callback.
     */
    private void initToolsArea() {
        this.appVersionCode = AppInfoUtil.getVersionCode(indexActivity.getApplicationContext());
        this.appChannel = AppInfoUtil.getChannel(indexActivity.getApplicationContext());
        toolsList = new ArrayList<>();
        // INVISIBLE keeps the section's space while the adapter is set up. showToolsList below
        // switches it to VISIBLE or GONE if the presenter returns a list.
        linearPersonalCenterToolsBase.setVisibility(View.INVISIBLE);
        toolsAdapter = new ToolsGridAdapter(indexActivity, toolsList);
        gridPersonalCenterTools.setAdapter(toolsAdapter);
        toolsAdapter.setOnItemClickListener((view, position) -> {
            PersonalToolsBean toolsBean = toolsList.get(position);
            onToolClick(toolsBean);
        });
        // Called synchronously inside initView, so getPresenter() must already be available at
        // this point.
        showToolsList(((IndexPersonalPresenter) getPresenter()).getToolsList(indexActivity));
    }


    //    隐藏配置模块，用作初始化
    private void hideConfigAct() {
        linear_personal_center_config_act_base.setVisibility(View.GONE);
    }

    //    展示配置模块
    private void showConfigAct() {
        // Uses topBanner as stored by showTopBanner. A null banner or an empty picture hides the
        // block.
        if (topBanner != null) {
            String pic = topBanner.getPic();
            if (!TextUtils.isEmpty(pic)) {
                // Width over height of the banner image, in the banner's own units. It is used
                // only to keep the shape when scaling to screen width.
                double aspectRatio = (double) topBanner.getWidth() / topBanner.getHeight();
                // Screen width minus 10dp of margin on each side. For example, a 1080-pixel screen
                // where 10dp is 30 pixels gives 1020.
                int imageWidth = DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(10.0) * 2;
                // Adding 0.5 before Math.round gives floor(width/ratio)+1. A 750x300 banner (ratio
                // 2.5) at width 1020 gives 408, then 408.5, which rounds to 409.
                int imageHeight = (int) (Math.round(imageWidth / aspectRatio + 0.5));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img_personal_center_config_act.getLayoutParams();
                layoutParams.width = imageWidth;
                layoutParams.height = imageHeight;
//                设置大小
                img_personal_center_config_act.setLayoutParams(layoutParams);
//                加载图片并显示
                ImageLoader.with(indexActivity.getApplicationContext())
                        .loadRoundImage(pic, img_personal_center_config_act, 10.0f);
                // The block is made visible before the listener is attached. The listener reads
                // topBanner when tapped, so a later banner replacement changes where a tap goes.
                setConfigActVisible(true);
                img_personal_center_config_act.setOnClickListener(v -> {
                    JumpBean jump = topBanner.getJump();
                    if (jump != null) {
                        JumpLinkUtil.jump(jump, "", indexActivity);
                    }
                });
            } else {
                setConfigActVisible(false);
            }
        } else {
            setConfigActVisible(false);
        }
    }

    /**
     * Shared by showConfigAct and showTopBanner for every hide and show of the top banner block.
     */
    private void setConfigActVisible(boolean isVisible) {
        linear_personal_center_config_act_base.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shared by showProxyConfig and showProxyBanner for the proxy banner block.
     */
    private void setProxyConfigVisible(boolean isVisible) {
        linear_personal_center_proxy_config.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    //    隐藏配置模块，用作初始化
    private void hideProxyConfig() {
        linear_personal_center_proxy_config.setVisibility(View.GONE);
    }

    //    展示配置模块
    private void showProxyConfig() {
        // Mirrors showConfigAct for proxyBanner: the same size computation, rounded image and tap
        // jump, in a separate block.
        if (proxyBanner != null) {
            String pic = proxyBanner.getPic();
            if (!TextUtils.isEmpty(pic)) {
                double aspectRatio = (double) proxyBanner.getWidth() / proxyBanner.getHeight();
                int imageWidth = DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(10.0) * 2;
                int imageHeight = (int) (Math.round(imageWidth / aspectRatio + 0.5));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img_personal_center_proxy_config.getLayoutParams();
                layoutParams.width = imageWidth;
                layoutParams.height = imageHeight;
//                设置大小
                img_personal_center_proxy_config.setLayoutParams(layoutParams);
//                加载图片并显示
                ImageLoader.with(indexActivity.getApplicationContext())
                        .loadRoundImage(pic, img_personal_center_proxy_config, 10.0f);
                setProxyConfigVisible(true);
                img_personal_center_proxy_config.setOnClickListener(v -> {
                    JumpBean jump = proxyBanner.getJump();
                    if (jump != null) {
                        JumpLinkUtil.jump(jump, "", indexActivity);
                    }
                });
            } else {
                setProxyConfigVisible(false);
            }
        } else {
            setProxyConfigVisible(false);
        }
    }

    //    当前展示的配置广告
    private ResponseSearchBanner.DataBean topBanner;
    //   推广区域的广告
    private ResponseSearchBanner.DataBean proxyBanner;

    //    隐藏淘宝授权提示
    public void setAuthTipVisible(boolean isAuthorized) {
        // The argument means "authorized", so the tip is shown only when it is false.
        layoutAuthTip.setVisibility(isAuthorized ? View.GONE : View.VISIBLE);
    }

    /**
     * Fills the profile area from the user model. A null model resets it to the logged-out look,
     * and refreshUserInfo passes null for that reason.
     */
    @Override
    public void showTopUser(ProxyMineTopUserModel proxyMineTopUserModel) {
        if (proxyMineTopUserModel != null) {
            // An isAuthorized of 1 hides the tip; any other value shows it.
            setAuthTipVisible(proxyMineTopUserModel.getIsAuthorized() == 1);
            // Stores the model in UserSession, then requests the top banner with type 1 when
            // identity is above 1, or 0 otherwise; identity 3 asks for type 1.
            UserSession.getInstance().saveUserInfo(indexActivity.getApplicationContext(), proxyMineTopUserModel);
            ((IndexPersonalPresenter) getPresenter()).loadBanner(indexActivity.getApplicationContext(),
                    proxyMineTopUserModel.getIdentity() > 1 ? 1 : 0);
//            当前账户余额的显示
            tv_money_can_get.setText(PriceUtil.formatPrice(proxyMineTopUserModel.getAccountAmount()));
//设置等级的显示隐藏
            int userLevel = proxyMineTopUserModel.getIdentity();
            // Identity 1 hides the badge. Identities 2, 3 and 4 each show it with their own text
            // colour, background and a name from UserLevelManager. Any other value leaves the
            // badge as the previous call set it.
            if (userLevel == 1) {
//                普通用户不展示等级信息
                tv_user_level.setVisibility(View.GONE);
            } else if (userLevel == 2) {
                tv_user_level.setVisibility(View.VISIBLE);
                tv_user_level.setTextColor(Color.parseColor("#FFFFFF"));
                tv_user_level.setBackgroundResource(R.drawable.view_user_level_ic2);
                tv_user_level.setText(UserLevelManager.getInstance().getLevelName(userLevel + ""));
            } else if (userLevel == 3) {
                tv_user_level.setVisibility(View.VISIBLE);
                tv_user_level.setTextColor(Color.parseColor("#FFF3E0"));
                tv_user_level.setBackgroundResource(R.drawable.view_user_level_ic3);
                tv_user_level.setText(UserLevelManager.getInstance().getLevelName(userLevel + ""));
            } else if (userLevel == 4) {
                tv_user_level.setVisibility(View.VISIBLE);
                tv_user_level.setTextColor(Color.parseColor("#FFEEB5"));
                tv_user_level.setBackgroundResource(R.drawable.view_user_level_ic4);
                tv_user_level.setText(UserLevelManager.getInstance().getLevelName(userLevel + ""));
            }
            // Kept both in the field, read by copyCode and onTkConfigClick, and in UserSession.
            inviteCode = proxyMineTopUserModel.getInviteCode();
            UserSession.getInstance().saveInviteCode(indexActivity.getApplicationContext(), inviteCode);
            // With no code, the input entry is offered and the copy entry and tv_tip2 are hidden;
            // with a code, the reverse applies.
            if (TextUtils.isEmpty(inviteCode)) {
                layout_invite_input.setVisibility(View.VISIBLE);
                layout_invite_copy.setVisibility(View.GONE);
                tv_tip2.setVisibility(View.GONE);
            } else {
                tv_invite_code.setText(inviteCode);
                tv_tip2.setVisibility(View.VISIBLE);
                layout_invite_input.setVisibility(View.GONE);
                layout_invite_copy.setVisibility(View.VISIBLE);
            }
            // The placeholder follows AppInfoUtil.useDefaultAvatar while the image from getImg()
            // loads.
            Glide.with(indexActivity)
                    .load(proxyMineTopUserModel.getImg())
                    .placeholder(AppInfoUtil.useDefaultAvatar(getActivity()) ? R.mipmap.ic_default_avater : R.mipmap.icon)
                    .into(img_personal_user_logo);
        } else {
//                  1.按普通用户请求广告
            ((IndexPersonalPresenter) getPresenter()).loadBanner(indexActivity.getApplicationContext(), 0);
//                  2.可提现余额为0
            tv_money_can_get.setText(PriceUtil.formatPrice("0"));
//                  3.隐藏用户等级
            tv_user_level.setVisibility(View.GONE);
//                  4.隐藏用户输入框
            layout_invite_input.setVisibility(View.GONE);
//                  5.隐藏用户拷贝框
            layout_invite_copy.setVisibility(View.GONE);
//                  6.获取默认头像
            int defaultDrawableRes = AppInfoUtil.useDefaultAvatar(indexActivity.getApplicationContext())
                    ? R.mipmap.ic_default_avater : R.mipmap.icon;

            // The logged-out path shows only the placeholder, chosen by the same default-avatar
            // rule as above.
            Glide.with(indexActivity)
                    .load(defaultDrawableRes).into(img_personal_user_logo);
        }
    }

    /**
     * The presenter's earnings result goes straight to updateEarningsView, which refreshUserInfo
     * also uses to clear the figures.
     */
    @Override
    public void showEarnings(ProxyMineEarningsModel proxyMineEarningsModel) {
        updateEarningsView(proxyMineEarningsModel);
    }

    /**
     * First data for the hot area. This is the one place where the skeleton placeholder is hidden.
     */
    @Override
    public void showHotProxy(ArrayList<PersonalTkConfigBean> pageData) {
        skeletonScreen.hide();
        hotProxyAdapter.setNewData(pageData);
        if (gridLayoutManager != null) {
            // The span equals the item count, so 4 items give 4 columns in a single row.
            gridLayoutManager.setSpanCount(pageData.size());
        }
    }


    /**
     * A null list is ignored and keeps the previous state. An empty list hides the section; a
     * non-empty one shows it and refreshes the adapter.
     */
    @Override
    public void showTkServiceList(List<PersonalTkConfigBean> tkServiceBeans) {
        if (tkServiceBeans != null) {
            // Replacing the field keeps the click lookup by position in step with the adapter's
            // data.
            tkServiceList = tkServiceBeans;
            if (tkServiceList != null && tkServiceList.size() > 0) {
                linearPersonalCenterTkServiceBase.setVisibility(View.VISIBLE);
                tkServiceAdapter.refreshData(tkServiceList);
            } else {
                linearPersonalCenterTkServiceBase.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same pattern as showTkServiceList, for the activity grid.
     */
    @Override
    public void showActivityList(List<PersonalTkConfigBean> activityBeans) {
        if (activityBeans != null) {
            activityList = activityBeans;
            if (activityList != null && activityList.size() > 0) {
                linearPersonalCenterActivityBase.setVisibility(View.VISIBLE);
                activityAdapter.refreshData(activityList);
            } else {
                linearPersonalCenterActivityBase.setVisibility(View.GONE);
            }
        }
    }

    //  显示工具List
    @Override
    public void showToolsList(ArrayList<PersonalToolsBean> toolsBeans) {
        // Same null and empty rules as the other grids. toolsList is what onToolClick reads by
        // position.
        if (toolsBeans != null) {
            toolsList = toolsBeans;
            if (toolsList != null && toolsList.size() > 0) {
                linearPersonalCenterToolsBase.setVisibility(View.VISIBLE);
                toolsAdapter.refreshData(toolsList);
            } else {
                linearPersonalCenterToolsBase.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Needs status 0 and code 0. Only the first entry is shown; a non-zero code or empty data
     * hides the block. A null response or non-zero status leaves the block as it was.
     */
    @Override
    public void showTopBanner(ResponseSearchBanner searchBanner) {
        if (searchBanner != null && searchBanner.getStatus() == 0) {
            if (searchBanner.getCode() == 0) {
                List<ResponseSearchBanner.DataBean> data = searchBanner.getData();
                if (data != null && data.size() > 0) {
                    topBanner = data.get(0);
                    showConfigAct();
                } else {
                    setConfigActVisible(false);
                }
            } else {
                setConfigActVisible(false);
            }
        }
    }

    /**
     * Unlike showTopBanner, no status field is checked. A non-zero code or empty data hides the
     * proxy block, and a null response changes nothing.
     */
    @Override
    public void showProxyBanner(ResponseSearchBanner searchBanner) {
        if (searchBanner != null) {
            if (searchBanner.getCode() == 0) {
                List<ResponseSearchBanner.DataBean> data = searchBanner.getData();
                if (data != null && data.size() > 0) {
                    proxyBanner = data.get(0);
                    showProxyConfig();
                } else {
                    setProxyConfigVisible(false);
                }
            } else {
                setProxyConfigVisible(false);
            }
        }
    }

    /**
     * Logged in, it swaps the login text for the user block, shows the stored alias and then calls
     * onFragmentVisible to reload. Logged out, it does the reverse and resets earnings and the
     * profile through updateEarningsView(null) and showTopUser(null).
     */
    private void refreshUserInfo() {
        if (UserSession.getInstance().isLogin(indexActivity.getApplicationContext())) {
//            首先获取用户信息
            User_Info dbUser = User_Info.findUserInfo(indexActivity.getApplicationContext());
            tv_personal_login_register.setVisibility(View.GONE);
            layout_user_info.setVisibility(View.VISIBLE);
            // The nickname is shown when present; otherwise the phone number goes through
            // PriceUtil.formatPhone. A missing database record leaves the previous alias text.
            if (dbUser != null) {
//                开始展示用户名
                if (!TextUtils.isEmpty(dbUser.getU_nickname())) {
                    tv_user_alias.setText(dbUser.getU_nickname());
                } else {
                    tv_user_alias.setText(PriceUtil.formatPhone(dbUser.getU_phone()));
                }
            }
//        再去更新相关信息
            onFragmentVisible();
        } else {
//              隐藏用户信息
            layout_user_info.setVisibility(View.GONE);
//            记得要展示登入功能
            tv_personal_login_register.setVisibility(View.VISIBLE);
            tv_personal_login_register.setText("");
//              未登录时恢复默认显示
            updateEarningsView(null);
            // showTopUser(null) requests the top banner as type 0, shows a zero balance and hides
            // the level, invite-input and copy entries.
            showTopUser(null);
        }
    }

    //    跳到到登录页面
    private void toLoginPage() {
        indexActivity.startActivity(LoginActivity.newIntent(indexActivity));
    }

    //    跳到邀请码页面
    private void toInviteCodePage() {
        indexActivity.startActivity(InputInviteCodeActivity.newIntent(indexActivity));
    }

    //  微工具的点击
    private void onToolClick(PersonalToolsBean itemData) {
        // Dispatches on the tool's jump_type using the JUMP_* constants; jump_value is used only
        // by the web, remote and friend-gift cases.
        int jumpType = itemData.getJump_type();
        String jumpValue = itemData.getJump_value();
        switch (jumpType) {
            // JUMP_ORDER_SEARCH is -1. Types with no matching case fall to default and do nothing.
            case JUMP_ORDER_SEARCH:
                toOrderSearch();
                break;
            case JUMP_WEB:
                toWebPage(jumpValue);
                break;
            case JUMP_CUSTOMER_SERVICE:
                toCustomerService();
                break;
            case JUMP_SHARE_POPUP:
                showSharePopup();
                break;
            case JUMP_FEEDBACK:
                toFeedback();
                break;
            case JUMP_REMOTE:
                jumpToRemote(jumpValue);
                break;
            // Passes this fragment to the presenter along with the version and channel captured in
            // initToolsArea. showUpdateDialog is the IView method for its result.
            case JUMP_CHECK_UPDATE:
//                检查更新
                ((IndexPersonalPresenter) getPresenter()).checkUpdate(indexActivity, this,
                        appVersionCode, appChannel);
                break;
            case JUMP_FRIEND_GIFT:
                toInviteFriendPage(jumpValue);
                break;
            case JUMP_GOODS_SHARE_LIST:
                indexActivity.startActivity(GoodsShareListActivity.newIntent(indexActivity));
                break;
            case JUMP_NEW_USER_INTRO:
                indexActivity.startActivity(NewUserIntroActivity.newIntent(indexActivity));
                break;
            case JUMP_COLLECT_LIST:
                toCollectList();
                break;
            case JUMP_BROWSE_HISTORY:
                toBrowseHistory();
                break;
            default:
                break;
        }
    }

    /**
     * Order search needs a session; logged-out users are sent to login.
     */
    private void toOrderSearch() {
//        查找订单
        boolean isLogin = UserSession.getInstance().isLogin(indexActivity.getApplicationContext());
        if (isLogin) {
            Intent intent = new Intent(indexActivity, OrderSearchActivity.class);
            intent.putExtra("intent_title", "");
            indexActivity.startActivity(intent);
        } else {
            toLoginPage();
        }
    }

    /**
     * Opens WebViewNativeActivity with no login check, passing jumpValue as the address.
     * toInviteFriendPage uses the same three extras.
     */
    private void toWebPage(String jumpValue) {
//        web 浏览器
        Intent intent = new Intent(indexActivity, WebViewNativeActivity.class);
        intent.putExtra("intent_title", "");
        intent.putExtra("intent_webview_address", jumpValue);
        intent.putExtra("intent_type", 30000);
        indexActivity.startActivity(intent);
    }

    //    收藏列表
    private void toCollectList() {
        boolean login = UserSession.getInstance().isLogin(indexActivity.getApplicationContext());
        if (login) {
            Intent intent = new Intent(indexActivity, CollectGoodsListActivity.class);
            indexActivity.startActivity(intent);
        } else {
            toLoginPage();
        }
    }

    /**
     * Browse history opens with no login check, unlike the collect list.
     */
    private void toBrowseHistory() {
        Intent intent = new Intent(indexActivity, BrowseGoodsActivity.class);
        indexActivity.startActivity(intent);
    }

    //    客户服务
    private void toCustomerService() {
        // Builds a TYPE_PAGE jump whose value names the customer service page, and lets
        // JumpLinkUtil.startJump resolve it.
        JumpBean jumpBean = new JumpBean();
        jumpBean.setJump_type(JumpLinkUtil.TYPE_PAGE);
        jumpBean.setJump_value("CustomerService");
        jumpBean.setJump_title("");
        JumpLinkUtil.startJump(indexActivity, jumpBean, "");
    }

    /**
     * The share popup is anchored to the tools grid that holds the tapped item.
     */
    private void showSharePopup() {
        PopShareUtil.showSharePopup(indexActivity, gridPersonalCenterTools);
    }

    //    邀请好友页面
    private void toInviteFriendPage(String value) {
//        邀请好友
        boolean isLogin = UserSession.getInstance().isLogin(indexActivity.getApplicationContext());
        if (isLogin) {
            Intent intent = new Intent(indexActivity, WebViewNativeActivity.class);
            intent.putExtra("intent_title", "邀请好友赠好礼");
            intent.putExtra("intent_webview_address", value);
            intent.putExtra("intent_type", 30000);
            indexActivity.startActivity(intent);
        } else {
            toLoginPage();
        }
    }

    //    按配置的跳转值跳转
    private void jumpToRemote(String jumpValue) {
        // Wraps the configured value as a TYPE_REMOTE jump, so JumpLinkUtil decides the
        // destination.
        JumpBean jumpBean = new JumpBean();
        jumpBean.setJump_type(JumpLinkUtil.TYPE_REMOTE);
        jumpBean.setJump_value(jumpValue);
        jumpBean.setJump_title("");
        JumpLinkUtil.startJump(indexActivity, jumpBean, "");
    }

    //    意见反馈
    private void toFeedback() {
        // Opens feedback with intentFrom 0 in its extras.
        Intent intent_fb = new Intent(indexActivity, PersonalFbActivity.class);
        Bundle fb_bundle = new Bundle();
        fb_bundle.putInt("intentFrom", 0);
        intent_fb.putExtras(fb_bundle);
        indexActivity.startActivity(intent_fb);
    }

    /**
     * Builds and shows the update dialog. Confirm either installs an already downloaded APK or
     * starts a download; cancel only dismisses.
     */
    @Override
    public void showUpdateDialog(Update_Info_Bean infoBean) {
//        弹窗
        AppUpdateRemindDialogFragment fragment = AppUpdateRemindDialogFragment.newInstance();
//        设置提示语
        String contentStr = "" + infoBean.getLatest_version_name()
                + "\n"
                + infoBean.getUpdate_description();
        // The dialog text is the latest version name and the update description, separated by a
        // newline.
        fragment.setContent(new SpannableString(contentStr));
//        获取升级事件强制更新
        boolean isForce = infoBean.getIs_force() == 1;
        fragment.setForceUpdate(isForce);
        fragment.setOnConfirmClickListener(v -> {
            // 立即更新
            fragment.dismiss();
            // An APK already downloaded for this update is installed from ApkPathUtil's path.
            // Otherwise the download starts under the fragment's child FragmentManager.
            if (UpdateFileUtil.isApkDownloaded(indexActivity.getApplicationContext(), infoBean)) {
                //APP已下载，则直接安装
                String fileName = ApkPathUtil.getApkFilePath();
                AppUpdateUtil.installApk(indexActivity, fileName);
            } else {
                // 未下载，则下载App
                DownloadInfo downloadInfo = new DownloadInfo();
                // The file name is apk_name plus ".apk"; the URL, MD5 and version code come from
                // the same bean.
                downloadInfo.setApkName(infoBean.getApk_name() + ".apk");
                downloadInfo.setDownloadUrl(infoBean.getApk_download());
                downloadInfo.setMd5(infoBean.getMd5_file());
                downloadInfo.setVersionCode(infoBean.getLatest_version_code());
                downloadInfo.setForceUpdate(isForce);
                AppUpdateUtil.downloadApk(indexActivity, getChildFragmentManager(), downloadInfo);
            }
        });
        fragment.setOnCancelClickListener(view -> {
            // 取消更新
            fragment.dismiss();
        });
        // Shown through the child FragmentManager under a fixed tag.
        fragment.show(getChildFragmentManager(), "appUpdateRemindDialogFragment");

    }

    //    这个是显示收益预估的数据
    private synchronized void updateEarningsView(ProxyMineEarningsModel earningsModel) {
        // A null model, which refreshUserInfo passes when logged out, formats an empty string for
        // all three figures and clears the settle date. The method is synchronized on the
        // fragment.
        if (earningsModel == null) {
            tv_today_predict.setText(PriceUtil.formatPrice(""));
            tv_month_predict.setText(PriceUtil.formatPrice(""));
            tv_last_month_predict.setText(PriceUtil.formatPrice(""));
            tv_mine_settle_date.setText("");
        } else {
            tv_today_predict.setText(PriceUtil.formatPrice((earningsModel.getIncomeDay())));
            tv_month_predict.setText(PriceUtil.formatPrice(earningsModel.getIncomeMon()));
            tv_last_month_predict.setText(PriceUtil.formatPrice((earningsModel.getIncomeLastMon())));
            // An empty withdrawable day leaves the settle-date text from the previous call
            // unchanged.
            if (!TextUtils.isEmpty(earningsModel.getWithdrawableDay())) {
                tv_mine_settle_date.setText(getString(R.string.label_mine_settle_date, earningsModel.getWithdrawableDay()));
            }
        }

    }

    /**
     * Routes hot-area items by comparing their text with string resources, so an item's text must
     * match a resource exactly for any route to apply. Unmatched text does nothing.
     */
    private void onTkConfigClick(PersonalTkConfigBean tkConfigBean) {
        if (tkConfigBean != null) {
            String text = tkConfigBean.getText();
            if (!TextUtils.isEmpty(text)) {
                // The order and fans items need a session and fall back to the login screen
                // otherwise.
                if (TextUtils.equals(getString(R.string.label_mine_proxy_order), text)) {
                    if (UserSession.getInstance().isLogin(indexActivity)) {
                        indexActivity.startActivity(OrderListActivity.newIntent(indexActivity));
                    } else {
                        indexActivity.startActivity(LoginActivity.newIntent(indexActivity));
                    }
                } else if (TextUtils.equals(getString(R.string.label_mine_proxy_fans), text)) {
                    if (UserSession.getInstance().isLogin(indexActivity)) {
                        indexActivity.startActivity(FansTabActivity.newIntent(indexActivity));
                    } else {
                        indexActivity.startActivity(LoginActivity.newIntent(indexActivity));
                    }
                } else if (TextUtils.equals(getString(R.string.label_mine_proxy_invite), text)) {
                    // The invite item has no login check. It picks the page by whether the
                    // inviteCode from showTopUser is empty.
                    if (TextUtils.isEmpty(inviteCode)) {
                        indexActivity.startActivity(InputInviteCodeActivity.newIntent(indexActivity));
                    } else {
                        indexActivity.startActivity(InviteActivity.newIntent(indexActivity));
                    }
                } else if (TextUtils.equals(getString(R.string.label_mine_proxy_tutorial), text)) {
                    indexActivity.startActivity(NewCourseActivity.newIntent(indexActivity));
                }
            }
        }
    }

    /**
     * Hides the skeleton if it is still showing when the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    /**
     * Unregisters from EventBus. The isRegistered check keeps a repeated pause from unregistering
     * a subscriber that is not registered.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
