/*
 * Runs the home tab: a pager of classify pages under a custom tab strip, title-bar search and
 * footprint buttons, a drop-down grid that picks a page, and a draggable floating image. bindViews
 * inflates the layout and stores the pop-up and float-button views in static fields, and
 * onCreateView then fills the @Bind fields. setupTabsAndListeners hands loading to a static
 * IndexHomePresenter and wires the click and page listeners. The presenter reads views back
 * through the IndexHomeView getters. Static callers such as handleBackKey and
 * scrollToCurrentClassify share these statics, so they only work between bindViews/initPresenter
 * and onDestroyView, which nulls them.
 */
package com.qualelia.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.model.db.Today_Classify;
import com.qualelia.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.qualelia.shoppingguide.page.index.aindex.IndexActivity;
import com.qualelia.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.qualelia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.qualelia.shoppingguide.ui.widget.DragFloatView;
import com.qualelia.shoppingguide.widget.HackyViewPager;
import com.qualelia.shoppingguide.widget.MyGridView;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.qualelia.shoppingguide.util.display.DisplayUtil;
import com.dtk.lib_base.log.LogUtil;
import com.xckj.stat.sdk.b.i;

import java.util.List;

/**
 * The View.OnClickListener part is registered only on the two title views in
 * setupTabsAndListeners; every other click uses its own anonymous listener.
 */
public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView {


    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearTitleSearchBac;// 标题搜索
    @Bind(R.id.tv_search_keyword)
    TextView tvTitleSearchDesc;// 标题搜索词
    @Bind(R.id.linear_title_foot)
    LinearLayout linearTitleFoot;// 标题足迹图片
    private CustomTabLayout customTabLayout;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;// 展开

    /**
     * These static views are reassigned on every bindViews and let go in onDestroyView. The static
     * methods below dereference them, so they are called only while the view exists.
     */
    private static LinearLayout linearTitleTodayNew;
    private static LinearLayout layoutTodayPop;// 分类弹出层
    private static ImageView imgTodayDeploy;// 展开箭头
    private static View viewPopClose;// 查看PopWindow显示和隐藏按钮
    private static TextView tvTodayChoseType;// 展开的抢购提示
    /**
     * Null until the first tap on linearTodayDeploy loads it; toggleTodayPop calls reset() on it
     * before loading a new one and relies on that tap having set it.
     */
    private static Animation deployRotateAnim;// 抢购展开动画
    private static Animation popAnim;// popWindow显示动画
    private static Animation popLayoutDismissAnim;// popLayout消失动画
    public static HackyViewPager viewPager;// viewpager
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.linear_tab_pick)
    LinearLayout linear_tab_pick;
    @Bind(R.id.tv_tab_pick)
    TextView tv_tab_pick;
    // 错误提示
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
            LinearLayout linearErrorReload;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;

    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;// 关闭浮动按钮

    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;// 浮动图片广告

    /**
     * Like the other static getters here, this returns the view of whichever instance last ran
     * bindViews, or null after onDestroyView.
     */
    public static View getViewCutLine() {
        return viewCutLine;
    }

    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    private IndexHomeFragment.VisibilityListener listener;
    private static MyGridView gridTodayDeployPop;// 抢购分类pop
    /**
     * toggleTodayPop flips this as soon as an animation starts, not when it ends, and the tap on
     * linearTodayDeploy decides between opening and closing from it.
     */
    private static int popState;// 0收起 1展开
    private static View viewCutLine;// 分割线
    /**
     * Replaced by each initPresenter and nulled in onDestroyView; setup and the static methods all
     * go through this single shared instance.
     */
    private static IndexHomePresenter presenter;
    //底部浮动按钮
    private static LinearLayout linearFloatToTop, linearFloatBtnNum;
    private static RelativeLayout relativeFloatBtn;
    private static TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatToTop() {
        return linearFloatToTop;
    }

    /**
     * Needs initPresenter to have run. The presenter is static, so this reaches the presenter of
     * the instance whose view exists.
     */
    public static void reloadData() {
        presenter.loadData();
    }

    /**
     * True only while a push jump is pending; onDestroyView() sets it back to false.
     */
    public static boolean needScrollToCurrent = false;// 是否需要滚动到选定的页面

    public IndexHomeFragment() {
    }

    // 滚动到推送指定的分类页
    public static void scrollToCurrentClassify() {
        // True only when a view is live (layoutTodayPop set) and the activity flagged a push;
        // otherwise nothing else happens and the flag is left false.
        needScrollToCurrent = layoutTodayPop != null && IndexActivity.isFromPush;
        if (needScrollToCurrent) {
            toggleTodayPop(false);
            List<Today_Classify> todayClassifyList = IndexHomePresenter.todayClassifyList;
            LogUtil.debug("push-todayClassifyList-->" + todayClassifyList.size());
            int currentPage = 0;
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                String cid = com.qualelia.shoppingguide.cache.push.PushCidCache.getCid();
                // There is no break, so the last matching index wins: with cids 3, 7, 3 and a
                // pushed cid "3" the page is 2, and with no match it stays 0. getCid() + "" turns
                // the cid into text so it can be compared with the cached string.
                for (int i = 0; i < todayClassifyList.size(); i++)
                    if ((todayClassifyList.get(i).getCid() + "").equals(cid)) {
                        currentPage = i;
                    }
            }
            LogUtil.debug("push-currentPage-->" + currentPage);

            // Clearing the push flag makes later calls do nothing until a new push sets it again.
            IndexActivity.isFromPush = false;
            viewPager.setCurrentItem(currentPage, true);
        }
    }

    private void selectPage(int pageNumber) {
        // Closes the pop first, which does nothing when it is not shown, then switches pages with
        // smooth scrolling.
        toggleTodayPop(false);
        viewPager.setCurrentItem(pageNumber, true);
    }

    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // Starts at true, so any key other than back counts as handled. Back is handled only when
        // it closes a shown pop; false lets the caller apply its normal back behaviour.
        // layoutTodayPop is dereferenced, so a live view is required.
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                toggleTodayPop(false);
            } else {
                handled = false;
            }
        }
        return handled;
    }

    private void initTodayGrid() {
        // Runs on every opening of the pop, so the presenter rebuilds the grid and the item
        // listener is set again each time.
        presenter.initClassifyGrid();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is used directly as the pager page index.
                selectPage(position);// 选择分类
                relativeFloatBtn.setVisibility(View.GONE);// 隐藏底部按钮
            }
        });
    }

    // 跳转到搜索页面
    private void openSearch() {
        // Both title entry points call i.a with their own pair of keys, then close the pop before
        // navigating.
        i.a(activity, "linear_click_index_to_search", "index_to_search");
        toggleTodayPop(false);
        presenter.toSearch();
    }

    // 跳转到足迹页面
    private void openFootprint() {
        i.a(activity, "linear_click_index_to_foot", "index_to_foot");
        toggleTodayPop(false);
        Intent intentFoot = new Intent(getContext(), BrowseGoodsActivity.class);
        activity.startActivity(intentFoot);
    }

    public static IndexHomeFragment newInstance(String tag) {
        Bundle args = new Bundle();
        // The tag goes only into the arguments bundle, and the constructor stays empty, because
        // Android re-creates fragments through the no-argument constructor and restores these
        // arguments.
        args.putString("tag", tag);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private static void toggleTodayPop(boolean state) {
        // Opening always runs. Closing runs only while layoutTodayPop is on screen, so repeated
        // close calls from the back key, the close view or page selection do nothing.
        if (state) {
            // 展开今日必抢
            deployRotateAnim.reset();
            deployRotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(deployRotateAnim);
            // 隐藏并显示动态分类
            layoutTodayPop.setVisibility(View.VISIBLE);
            popAnim = AnimationUtils.loadAnimation(activity,
                    R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(popAnim);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            popState = 1;
            // 隐藏底部按钮
            relativeFloatBtn.setVisibility(View.GONE);
        } else if (layoutTodayPop.isShown()) {
            deployRotateAnim.reset();
            deployRotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
            imgTodayDeploy.startAnimation(deployRotateAnim);
            // 隐藏并显示动态分类
            popAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
            gridTodayDeployPop.startAnimation(popAnim);
            popLayoutDismissAnim = AnimationUtils.loadAnimation(activity,
                    R.anim.anim_pop_layout_dismiss);
            // The layout stays visible until the dismiss animation ends, so isShown() still
            // returns true in the meantime, and a second close in that window replays the
            // animation.
            popAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    tvTodayChoseType.setVisibility(View.GONE);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    viewPopClose.setClickable(true);
                    layoutTodayPop.setVisibility(View.GONE);

                }
            });
            popState = 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public void initPresenter() {
        presenter = new IndexHomePresenter(this);
    }

    @Override
    protected void onCreateData() {
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        i.b(this.getClass().getSimpleName() + "_首页");
        com.qualelia.shoppingguide.util.stat.page.PageStatTracker.trackPageView(getContext(), "首页");
        LogUtil.debug("IndexTodayNewsFragment_onVisible--START-->tab_today");
        // The listener hears of each visibility change in both directions, true here and false in
        // onInvisible.
        if (listener != null) {
            listener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (listener != null) {
            listener.onVisibilityChanged(false);
        }
        // i.d runs only once the base class has set isPrepared; the listener above is told
        // regardless.
        if (isPrepared) {
            i.d();
            LogUtil.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public MyGridView getPopGrid() {
        return gridTodayDeployPop;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields are filled from the root view that super.onCreateView returns, only
        // after that call is done.
        ButterKnife.bind(this, view);
        LogUtil.debug("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public TextView getSearchRecommendText() {
        return tvTitleSearchDesc;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public ImageView getFloatImage() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public View getViewCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    protected void setupTabsAndListeners() {

        // The tab layout is inflated without attaching and then added by hand; the CustomTabLayout
        // is looked up inside it, so tab must already be bound by ButterKnife.
        tab.addView(LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        customTabLayout.setTabTextSize(14.0F, 14.0F);
        int offset = -DisplayUtil.dp2px(28.0);
        customTabLayout.setScrollOffset(offset);
        // All four calls go through the static presenter, so initPresenter must have run before
        // this method.
        presenter.initTabs();
        presenter.loadData();
        presenter.loadFloatAd();
        presenter.initTitleBar();
        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);
        // Reset here so the first tap opens the pop, even if an earlier instance left the shared
        // static at 1.
        popState = 0;// 点击操作开展关闭的状态
        // 查看PopWindow显示和隐藏按钮点击事件
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTodayPop(false);

            }
        });
        layoutTodayPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTodayPop(false);

            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loading the 0-to-180 rotation before toggleTodayPop runs is what gives its
                // reset() call a non-null animation on the first opening.
                deployRotateAnim = AnimationUtils.loadAnimation(activity,
                        R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(deployRotateAnim);
                if (popState == 0) {
                    initTodayGrid();
                    toggleTodayPop(true);
                } else if (popState == 1) {
                    // With the pop open, the tap closes it and also stops the pager from taking
                    // focus.
                    toggleTodayPop(false);
                    viewPager.setFocusable(false);
                }
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The idle state uses the detail-name colour; every other state uses the title colour.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_goods_detail_name_lab));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_big_title));
                }
            }
        });
        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back to its start and jumps to page 0, which also closes
                // the pop if it is shown.
                customTabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });
    }


    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void bindViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_home, container, false);

        // Each lookup overwrites the static field left by any earlier instance, so static callers
        // always see the newest layout.
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (MyGridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);

    }

    @Override
    public Fragment getHostFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.unbind clears only the @Bind fields, so the static fields below need their
        // own clearing.
        ButterKnife.unbind(this);
        com.qualelia.shoppingguide.cache.push.PushCidCache.setCid("-1");
        needScrollToCurrent = false;
        // The static views and presenter let go of this view, and with it of the activity.
        linearTitleTodayNew = layoutTodayPop = linearFloatToTop = linearFloatBtnNum = null;
        imgTodayDeploy = null;
        viewPopClose = viewCutLine = null;
        tvTodayChoseType = tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        viewPager = null;
        gridTodayDeployPop = null;
        relativeFloatBtn = null;
        // After this, reloadData and the other static callers must not run until a new instance
        // runs bindViews and initPresenter again.
        presenter = null;
        LogUtil.debug("IndexTodayNewsFragment_onDestroyView---->");

    }

    @Override
    public CustomTabLayout getTabLayout() {
        return customTabLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getFloatClose() {
        return linearFloatClose;
    }

    @Override
    public void onClick(View v) {
        // Only the two title views are registered with this listener; any other id falls through
        // and nothing happens.
        switch (v.getId()) {
            case R.id.linear_title_search_bac:// 点击搜索区域时
                openSearch();
                break;
            case R.id.linear_title_foot:// 点击足迹时
                openFootprint();
                break;
        }
    }


    /**
     * Receives true from onVisible and false from onInvisible.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean isVisibility);
    }


}
