/*
 * Builds a home screen made of a top bar with search, sign-in and message entries, a tab strip
 * over a HackyViewPager, a category pop-up grid, and floating buttons and an ad. ButterKnife binds
 * one set of views in onCreateView, and initContentView looks up a second set into static fields
 * that other classes read through static getters. initData sets the top padding, inflates the tab
 * strip, wires the listeners and asks IndexHomePresenter to load home, collection, user, message
 * and float ad data. The presenter then fills the screen through the IndexHomeView getters at the
 * bottom. toggleCategoryPop keeps popState, categoryPopOpen, the second background layer and the
 * floating views in step whenever the category pop opens or closes.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.cache.home.HomeTabStore;
import com.qualelia.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.qualelia.shoppingguide.page.personal.login.LoginActivity;
import com.qualelia.shoppingguide.page.personal.msg.MessageActivity;
import com.qualelia.shoppingguide.page.point.SignInActivity;
import com.qualelia.shoppingguide.ui.widget.DragFloatView;
import com.qualelia.shoppingguide.user.UserSession;
import com.qualelia.shoppingguide.util.display.DisplayUtil;
import com.qualelia.shoppingguide.util.stat.page.PageStatTracker;
import com.qualelia.shoppingguide.util.stat.event.route.ClickStatUtil;
import com.qualelia.shoppingguide.util.stat.event.route.EventParams;
import com.qualelia.shoppingguide.widget.HackyViewPager;
import com.qualelia.shoppingguide.widget.MyGridView;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.log.LogUtil;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.tablayout.CustomTabLayout;

public class IndexHomeNewFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeView {
    /**
     * onDestroyView resets this static flag to false; because it is static, it describes whichever
     * instance last changed it, not this one in particular.
     */
    public static boolean active = false;
    /**
     * Mirrors the last argument passed to toggleCategoryPop. It turns false even when a close
     * request finds the pop already hidden, which popState does not do.
     */
    public static boolean categoryPopOpen = false;
    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;
    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;
    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;
    @Bind(R.id.v_p_holder)
    View v_p_holder;
    @Bind(R.id.linear_index_home_msg_base)
    LinearLayout linear_index_home_msg_base;
    @Bind(R.id.v_index_home_msg_point)
    View v_index_home_msg_point;
    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;
    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;
    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;
    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;
    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;
    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation;
    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base;
    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open;
    @Bind(R.id.index_home_new_top_base)
    LinearLayout indexHomeNewTopBase;
    @Bind(R.id.index_home_view_pager)
    HackyViewPager indexHomeViewPager;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    SuperDraweeView imageFloatContent;
    @Bind(R.id.linear_index_home_category_pick_remind)
    LinearLayout linearIndexHomeCategoryPickRemind;
    @Bind(R.id.img_index_home_category_pick_pic)
    ImageView imgIndexHomeDeploy;
    @Bind(R.id.index_home_category_pop_base)
    LinearLayout linearIndexHomePopBase;
    @Bind(R.id.index_home_grid_pop_category)
    MyGridView gridViewIndexHomePop;
    @Bind(R.id.index_home_v_pop_close)
    View viewIndexHomePopClose;
    /**
     * 首页精选背景banner
     */
    public static View bacBanner;
    /**
     * These static getters expose views from the instance that most recently ran initContentView.
     * Each run overwrites the static references, so a caller always sees the latest instance's
     * views.
     */
    public static View getBacBanner() {
        return bacBanner;
    }
    /**
     * 首页普通背景
     */
    public static View bacNor;
    public static View getBacNor() {
        return bacNor;
    }
    /**
     * 首页普通背景1
     */
    public static View bacNor1;
    /**
     * 首页普通背景2
     */
    public static View bacNor2;
    /**
     * 精选内容1
     */
    public static LinearLayout pickFixationBase1;
    public static View getPickFixationBase1() {
        return pickFixationBase1;
    }
    /**
     * 精选内容2
     */
    public static LinearLayout pickFixationBase2;
    public static View getPickFixationBase2() {
        return pickFixationBase2;
    }
    /**
     * 精选内容3
     */
    public static LinearLayout pickFixationBase3;
    /**
     * 精选内容4
     */
    public static LinearLayout pickFixationBase4;
    /**
     * 悬浮窗
     */
    public static LinearLayout floatBase;
    /**
     * 分类弹层动画
     */
    private Animation popAnimation;
    /***
     * 分类弹层状态 0为关闭 1为打开
     */
    private int popState;
    /**
     * Notified with true from onVisible and with false from onInvisible; it may stay null, and
     * both calls check for that.
     */
    private IndexHomeNewFragment.VisibilityListener visibilityListener;
    /**
     * Stays null until initData inflates the tab layout into frame_index_home_tab_base, so
     * getTabLayout returns null before then.
     */
    private CustomTabLayout tabLayout;
    /**
     * Created in initPresenter. refreshHome and cancelLoading check it for null, but initData and
     * the click handlers call it directly and so need initPresenter to have run first.
     */
    private IndexHomePresenter presenter;
    /**
     * 状态栏高度
     */
    private int statusBarHeight;
    /**
     * 用户拖拽的悬浮按钮广告
     */
    static LinearLayout dragFloatAdBase;
    /**
     * Typed as LinearLayout, yet getDragFloatView casts the same view to DragFloatView.
     */
    public static LinearLayout getDragFloatAdBase() {
        return dragFloatAdBase;
    }
    private static RelativeLayout floatBtnBase;
    public static RelativeLayout getFloatBtnBase() {
        return floatBtnBase;
    }
    // 两个按钮
    private static LinearLayout floatBtnNumBase;
    public static LinearLayout getFloatBtnNumBase() {
        return floatBtnNumBase;
    }
    private static TextView currentNumText; // 当前列表显示的数字
    public static TextView getCurrentNumText() {
        return currentNumText;
    }
    private static TextView totalNumText; // 当前列表的总数
    public static TextView getTotalNumText() {
        return totalNumText;
    }
    private static LinearLayout floatBtnToTopBase;
    public static LinearLayout getFloatBtnToTopBase() {
        return floatBtnToTopBase;
    }
    private static View lineSnapTop;
    public static View getLineSnapTop() {
        return lineSnapTop;
    }
    private static View lineSnapBottom;
    public static View getLineSnapBottom() {
        return lineSnapBottom;
    }
    private static LinearLayout strategyBaseView;
    public static View getStrategyBaseView() {
        return strategyBaseView;
    }
    /**
     * Only exact 1f and 0f change visibility: 1f makes bacNor1 and pickFixationBase3 VISIBLE, and
     * 0f makes them GONE. Any other value only changes the alpha, so 0.5f keeps the current
     * visibility at half opacity. Exceptions are swallowed, so a call made before initContentView
     * has found these views does nothing.
     */
    private static void setBacNor1Alpha(float alpha) {
        try {
            if (alpha == 1f) {
                bacNor1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            } else if (alpha == 0f) {
                bacNor1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }
            bacNor1.setAlpha(alpha);
            pickFixationBase3.setAlpha(alpha);
        } catch (Exception e) {
        }
    }
    /**
     * Works like setBacNor1Alpha, but for bacNor2 and pickFixationBase4, which toggleCategoryPop
     * drives rather than the page listener.
     */
    private static void setBacNor2Alpha(float alpha) {
        try {
            if (alpha == 1f) {
                bacNor2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            } else if (alpha == 0f) {
                bacNor2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            bacNor2.setAlpha(alpha);
            pickFixationBase4.setAlpha(alpha);
        } catch (Exception e) {
        }
    }

    /**
     * Stores the tag under the argument key "tag"; nothing in this class reads that argument back.
     */
    public static IndexHomeNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeNewFragment f = new IndexHomeNewFragment();
        f.setArguments(args);
        return f;
    }

    /***
     * 监听 返回 键是否问关闭分类列表
     *
     * @param keyCode
     * @param event
     * @return
     */
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        // handled starts as true, so any key other than back also returns true. Only a back press
        // while the category pop is not on screen returns false, which leaves the press to the
        // caller.
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // isShown is true only if the pop base and all of its ancestors are visible, so a pop
            // hidden through a parent counts as closed.
            if (linearIndexHomePopBase.isShown()) {
                toggleCategoryPop(false);
            } else {
                handled = false;
            }
        }
        return handled;
    }
    /**
     * 刷新首页内容
     */
    public void refreshHome() {
        if (presenter != null) {
            presenter.loadHomeData();
        }
    }
    /**
     * 取消显示loading
     */
    public void cancelLoading() {
        if (presenter != null) {
            presenter.cancelLoading();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds against the view returned here, so every @Bind id must exist in that
        // view tree.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        /** 绑定View*/
        ButterKnife.bind(this, view);
        /** 设置悬浮窗的margins*/
        floatBase = (LinearLayout) view.findViewById(R.id.linear_float_base);
        // The float container may have no layout params yet; in that case a WRAP_CONTENT pair is
        // created so it can be turned into margin params.
        ViewGroup.LayoutParams vlp = floatBase.getLayoutParams();
        if (vlp == null) {
            vlp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ViewGroup.MarginLayoutParams mParams;
        // Existing margin params keep their other margins, and only the right margin becomes 10dp.
        // Plain params are copied into new margin params whose only margin is the 10dp on the
        // right.
        if (vlp instanceof ViewGroup.MarginLayoutParams) {
            mParams = (ViewGroup.MarginLayoutParams) vlp;
            mParams.rightMargin = DisplayUtil.dp2px(10D);
        } else {
            mParams = new ViewGroup.MarginLayoutParams(vlp);
            mParams.setMargins(0, 0, DisplayUtil.dp2px(10D), 0);
        }
        floatBase.setLayoutParams(mParams);
        return view;
    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is inflated here, and every static reference below is looked up in it.
        rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);
        /** 一些内容初始化 */
        bacBanner = rootView.findViewById(R.id.v_home_all_bac_banner);
        bacNor = rootView.findViewById(R.id.v_home_all_bac_nor);
        bacNor1 = rootView.findViewById(R.id.v_home_all_bac_nor1);
        bacNor2 = rootView.findViewById(R.id.v_home_all_bac_nor2);
        pickFixationBase1 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationBase2 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
        pickFixationBase3 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);
        // Both extra background layers and their content start hidden, and this must run after the
        // four views above are found; otherwise the swallowed exception would leave them as the
        // layout declares them.
        setBacNor1Alpha(0f);
        setBacNor2Alpha(0f);
        lineSnapTop = rootView.findViewById(R.id.index_home_line_snap_top);
        lineSnapBottom = rootView.findViewById(R.id.index_home_line_snap_bottom);
        strategyBaseView = (LinearLayout) rootView.findViewById(R.id.index_home_strategy_base);
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumBase = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopBase = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnBase = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        dragFloatAdBase = (LinearLayout) rootView.findViewById(R.id.drag_float_view_index_ad);
    }

    @Override
    public void initPresenter() {
        presenter = new IndexHomePresenter(this);
    }

    @Override
    protected void initData() {
        // 初始化位置
        statusBarHeight = DisplayUtil.getStatusBarHeight();
        // Top padding equal to the status bar height pushes the top bar below the status bar.
        indexHomeNewTopBase.setPadding(0, statusBarHeight, 0, 0);
        // The tab strip is inflated into the frame first, and then found through the frame, so
        // tabLayout belongs to this frame.
        frame_index_home_tab_base.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_index_home_indicator_tab, frame_index_home_tab_base, false)); // 初始化tab
        tabLayout = (CustomTabLayout) frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        // Negative offset of 28dp, passed as the tab strip's scroll offset.
        final int offSet = -(DisplayUtil.dp2px(28D));
        tabLayout.setScrollOffset(offSet);
        // 初始化数据
        presenter.loadHomeData();
        presenter.loadCollectData();
        presenter.loadUserCollegeInfo();
        presenter.refreshMessage();
        presenter.loadFloatAd();
        linear_index_home_search_base.setOnClickListener(this);
        relative_index_home_sign_base.setOnClickListener(this);
        linear_index_home_msg_base.setOnClickListener(this);
        imgIndexHomeDeploy.setBackgroundResource(R.drawable.icon_index_home_category_btn);
        // The pop starts closed, and the open/close button relies on popState being exactly 0 or
        // 1.
        popState = 0;
        // 商品分类关闭
        viewIndexHomePopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCategoryPop(false);
            }
        });
        // 商品分类背景popBase
        linearIndexHomePopBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCategoryPop(false);
            }
        });
        // 分类展开/收起按钮
        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening re-binds the grid click and asks the presenter to load the grid each
                // time, because bindPopGridClick is called only from here. Closing also makes the
                // view pager not focusable.
                if (popState == 0) {
                    bindPopGridClick();
                    toggleCategoryPop(true);
                } else if (popState == 1) {
                    toggleCategoryPop(false);
                    indexHomeViewPager.setFocusable(false);
                }
            }
        });
        // 控制滑动的透明度
        indexHomeViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows its label in full white and hides the bacNor1 layer; any other page
                // dims the label to 70% white and shows that layer at full opacity.
                if (position == 0) {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white));
                    setBacNor1Alpha(0f);
                } else {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white_70));
                    setBacNor1Alpha(1f);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // 精选
        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back to its start, then switchToPage closes any open pop
                // and smooth-scrolls to page 0.
                tabLayout.scrollTo(0, 0);
                switchToPage(0);
            }
        });
        // 赋予签到Gif
        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);
    }
    /**
     * 显示/关闭分类
     *
     * @param show 是否显示
     */
    private void toggleCategoryPop(boolean show) {
        // categoryPopOpen is set on every call, but popState changes only when the pop actually
        // opens, or closes while it is shown.
        categoryPopOpen = show;
        if (show) {
            setBacNor2Alpha(1f);
            imgIndexHomeDeploy.setBackgroundResource(R.drawable.icon_index_home_category_close);
            linearIndexHomePopBase.setVisibility(View.VISIBLE);
            popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gridViewIndexHomePop.startAnimation(popAnimation);
            linearIndexHomeCategoryPickRemind.setVisibility(View.VISIBLE);
            popState = 1;
            // 隐藏悬浮 + 隐藏悬浮窗广告
            floatBtnBase.setVisibility(View.INVISIBLE);
            dragFloatAdBase.setVisibility(View.GONE);
        } else {
            // The category icon is reset even when the pop is already hidden; the rest of the
            // close path runs only when the pop base is on screen.
            imgIndexHomeDeploy.setBackgroundResource(R.drawable.icon_index_home_category_btn);
            if (linearIndexHomePopBase.isShown()) {
                setBacNor2Alpha(0f);
                dragFloatAdBase.setVisibility(View.VISIBLE);
                popAnimation = AnimationUtils.loadAnimation(activity,R.anim.anim_pop_rdgp_dismiss);
                gridViewIndexHomePop.startAnimation(popAnimation);
                // The pop base is hidden only when the dismiss animation ends, so the grid stays
                // visible while it plays. The hint is hidden as soon as the animation starts.
                popAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        linearIndexHomeCategoryPickRemind.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Makes the close view clickable again at the end of the dismiss
                        // animation.
                        viewIndexHomePopClose.setClickable(true);
                        linearIndexHomePopBase.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                popState = 0;
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Records a page view with an empty page name every time the fragment becomes visible.
        PageStatTracker.trackPageView(activity.getApplicationContext(), "");
        // Presenter errors during the user refresh and the page-visible call are swallowed, so the
        // visibility listener below is still notified.
        try {
            presenter.refreshUserState();
            presenter.onPageVisible();
        } catch (Exception e) {
        }
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The listener is told first, before the presenter, and a presenter error here is ignored.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        try {
            presenter.onPageInvisible();
        } catch (Exception e) {
        }
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    public void setVisibilityListener(IndexHomeNewFragment.VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onHomeReady() {
    }

    /**
     * 跳转tab
     *
     * @param pos
     */
    private void switchToPage(int pos) {
        // Closes the pop first and then smooth-scrolls, so picking from the grid or the pick entry
        // always closes the category layer.
        toggleCategoryPop(false);
        indexHomeViewPager.setCurrentItem(pos, true);
    }

    private void bindPopGridClick() {
        // 显示列表
        presenter.loadCategoryGrid();
        // 列表项点击
        gridViewIndexHomePop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions map straight to pager indices: tapping item 3 selects page 3. The
                // float buttons are then set INVISIBLE again.
                switchToPage(position);
                floatBtnBase.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * 有消息推送打开应用的情况下
     *
     * @param intent
     */
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.debug("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.debug("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        // The intent must carry both the "INTENT_FROM_TYPE" string and the "intentBean"
        // serializable; if either is missing, nothing happens.
        if (intent_from_type == null || intentDataBean == null) {
            return;
        }
        //处理推送 消息推送进入
        int type = intentDataBean.getType();
        // Type 6 closes the pop and hands the bean's URL to the presenter. Type 13 jumps to page 0
        // without animation and passes the same intent to the presenter's fragment at index 0.
        // Every other type is ignored.
        switch (type) {
            case 6:
                String url = intentDataBean.getUrl();
                toggleCategoryPop(false);
                presenter.openUrl(url);
                break;
            case 13:
                indexHomeViewPager.setCurrentItem(0,false);
                presenter.getFragment(0).onNewIntent(intent);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the search, sign-in and message containers are routed here, because initData
        // registers this listener on just those three views.
        switch (v.getId()) {
            case R.id.linear_index_home_search_base:
                openSearch();
                break;
            case R.id.relative_index_home_sign_base:
                openSignIn();
                break;
            case R.id.linear_index_home_msg_base:
                openMessage();
                break;
        }
    }

    private void openSearch() {
        toggleCategoryPop(false);
        presenter.toSearch();
    }

    private void openMessage() {
        toggleCategoryPop(false);
        // Records a click event with type "click", style "normal" and empty name and position,
        // then builds the route that is passed to MessageActivity.
        EventParams eventParams = new EventParams();
        eventParams.setType("click");
        eventParams.setName("");
        eventParams.setPosition("");
        eventParams.setStyle("normal");
        ClickStatUtil.onEvent(getActivity().getApplicationContext(), eventParams.getType(), eventParams.getName(), eventParams.getPosition(), eventParams.getStyle(), eventParams.getExtra());
        String eventRoute = ClickStatUtil.buildRoute(false, eventParams.getPosition(), eventParams.getName());
        // A logged-in user opens MessageActivity, with an IntentDataBean carrying the event route
        // under "intentBean"; anyone else is sent to the login screen.
        if (UserSession.getInstance().isLogin(getActivity().getApplicationContext())) {
            Intent intent = new Intent(getContext(), MessageActivity.class);
            IntentDataBean db = new IntentDataBean();
            db.setEventRoute(eventRoute);
            Bundle bundle = new Bundle();
            bundle.putSerializable("intentBean", db);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            activity.startActivity(LoginActivity.newIntent(activity));
        }
    }

    private void openSignIn() {
        toggleCategoryPop(false);
        EventParams eventParams = new EventParams();
        eventParams.setType("click");
        eventParams.setName("");
        eventParams.setPosition("");
        eventParams.setStyle("normal");
        // Same click recording as openMessage, but SignInActivity is started with no extras.
        ClickStatUtil.onEvent(getActivity().getApplicationContext(), eventParams.getType(), eventParams.getName(), eventParams.getPosition(), eventParams.getStyle(), eventParams.getExtra());
        ClickStatUtil.buildRoute(false, eventParams.getPosition(), eventParams.getName());
        if (UserSession.getInstance().isLogin(getActivity().getApplicationContext())) {
            Intent intent = new Intent(getContext(), SignInActivity.class);
            activity.startActivity(intent);
        } else {
            activity.startActivity(LoginActivity.newIntent(activity));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind nulls only the @Bind fields. The static view references set in initContentView
        // keep pointing at the old views until another instance overwrites them.
        ButterKnife.unbind(this);
        // Sets the current tab in HomeTabStore to "-1" and clears active when the view is torn
        // down.
        HomeTabStore.setCurrentTab("-1");
        active = false;
    }

    @Override
    public TextView getSearchRecommendText() {
        return tv_index_home_search_recommend;
    }

    @Override
    public RelativeLayout getRelativeSignBase() {
        return relative_index_home_sign_base;
    }

    @Override
    public LinearLayout getNotSignBase() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getLinearSignBase() {
        return linear_index_home_sign_base;
    }

    @Override
    public View getPHolder() {
        return v_p_holder;
    }

    @Override
    public LinearLayout getMsgBase() {
        return linear_index_home_msg_base;
    }

    @Override
    public View getMsgPoint() {
        return v_index_home_msg_point;
    }

    /**
     * Returns the static view looked up in initContentView, not the bound index_home_strategy_base
     * field, even though both use the same id.
     */
    @Override
    public LinearLayout getStrategyBase() {
        return strategyBaseView;
    }

    @Override
    public LinearLayout getStrategyBtn() {
        return linear_index_home_strategy_btn;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Fragment getHostFragment() {
        return IndexHomeNewFragment.this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return indexHomeViewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public MyGridView getPopGrid() {
        return gridViewIndexHomePop;
    }

    @Override
    public LinearLayout getFloatBase() {
        return floatBase;
    }

    @Override
    public LinearLayout getFloatClose() {
        return linearFloatClose;
    }

    @Override
    public SuperDraweeView getFloatImage() {
        return imageFloatContent;
    }

    /**
     * The cast succeeds only if the view at drag_float_view_index_ad really is a DragFloatView;
     * otherwise it throws ClassCastException.
     */
    @Override
    public DragFloatView getDragFloatView() {
        return (DragFloatView) dragFloatAdBase;
    }
}
