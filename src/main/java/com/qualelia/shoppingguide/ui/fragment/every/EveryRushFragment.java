/*
 * Hosts a two-page ViewPager of goods lists below a pair of tab headers and a banner image, and
 * keeps the header styling in step with the current page. initView inflates the layout and stores
 * the pager, cut line and swipe-refresh layout in static fields, so the child list fragment and
 * selectPage reach them without a reference to this instance. setupTabs then fills the pager with
 * two child fragments, sends header clicks and page swipes to the same styling methods, and loads
 * the banner. onRefresh passes pull-to-refresh on to whichever child page is current.
 */
package com.qualelia.shoppingguide.ui.fragment.every;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.qualelia.shoppingguide.ui.fragment.NineNineListFragment;
import com.qualelia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.qualelia.shoppingguide.ui.fragment.base.BaseFragment;
import com.dtk.lib_base.size.SizeUtil;
import com.dtk.lib_base.log.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class EveryRushFragment extends BaseFragment implements View.OnClickListener,
        OnRefreshListener {
    /**
     * Static so EveryRushListIngFragment1120 can read its position on screen; it holds the view
     * from the most recently initialised instance.
     */
    protected static View cutLineView;
    /**
     * Shared with the child list, which switches refresh on and off while scrolling and stops the
     * spinner when its request ends; setupTabs starts it disabled.
     */
    protected static SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Set in initView; selectPage, selectTab and onRefresh depend on it having been set first.
     */
    static ViewPager viewPager;
    /**
     * Set true in onVisible and false in onInvisible, the latter only once the fragment is
     * prepared.
     */
    public static boolean visible = false;
    @Bind(R.id.iv_every_rushing_banner)
    ImageView iv_every_rushing_banner;
    @Bind(R.id.linear_rushing_base)
    LinearLayout linear_rushing_base;
    @Bind(R.id.iv_rushing_icon)
    ImageView iv_rushing_icon;
    @Bind(R.id.tv_rushing_title)
    TextView tv_rushing_title;
    @Bind(R.id.linear_to_rush_base)
    LinearLayout linear_to_rush_base;
    @Bind(R.id.iv_to_rush_icon)
    ImageView iv_to_rush_icon;
    @Bind(R.id.tv_to_rush_title)
    TextView tv_to_rush_title;
    private String[] tabNames;
    private BaseChildFragmentAdapter pagerAdapter;
    private List<BaseChildFragment> childFragments = new ArrayList<>();
    private String bannerUrl;

    /**
     * Styles the first header as selected: 40dp tall with the selected shape, icon and colour. The
     * second header drops to 35dp with normal styling, so the active tab stands 5dp taller.
     */
    private void selectRushingTab() {
        linear_rushing_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_selected);
        LinearLayout.LayoutParams rushingParams = (LinearLayout.LayoutParams) linear_rushing_base.getLayoutParams();
        rushingParams.height = SizeUtil.dp2px(context.getApplicationContext(), 40.0);
        linear_rushing_base.setLayoutParams(rushingParams);
        //即将开抢
        LinearLayout.LayoutParams toRushParams = (LinearLayout.LayoutParams) linear_to_rush_base.getLayoutParams();
        toRushParams.height = SizeUtil.dp2px(context.getApplicationContext(), 35.0);
        linear_to_rush_base.setLayoutParams(toRushParams);
        linear_to_rush_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_normal);
        iv_rushing_icon.setBackgroundResource(R.drawable.icon_every_tab_top_hot_selected);
        iv_to_rush_icon.setBackgroundResource(R.drawable.icon_every_tab_top_watch_normal);
        tv_rushing_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_selected));
        tv_to_rush_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_normal));
    }

    /**
     * Mirror of selectRushingTab: the second header becomes 40dp and selected, and the first
     * becomes 35dp and normal.
     */
    private void selectToRushTab() {
        //正在抢
        LinearLayout.LayoutParams rushingParams = (LinearLayout.LayoutParams) linear_rushing_base.getLayoutParams();
        rushingParams.height = SizeUtil.dp2px(context.getApplicationContext(), 35.0);
        linear_rushing_base.setLayoutParams(rushingParams);
        //即将开抢（选中）
        LinearLayout.LayoutParams toRushParams = (LinearLayout.LayoutParams) linear_to_rush_base.getLayoutParams();
        toRushParams.height = SizeUtil.dp2px(context.getApplicationContext(), 40.0);
        linear_to_rush_base.setLayoutParams(toRushParams);
        linear_rushing_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_normal);
        linear_to_rush_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_selected);
        iv_to_rush_icon.setBackgroundResource(R.drawable.icon_every_tab_top_watch_selected);
        iv_rushing_icon.setBackgroundResource(R.drawable.icon_every_tab_top_hot_normal);
        tv_rushing_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_normal));
        tv_to_rush_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_selected));

    }

    /**
     * initView reads the "banner" key back from these arguments and loads that URL into the
     * banner.
     */
    public static EveryRushFragment newInstance(String tag, String banner) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putString("banner", banner);
        EveryRushFragment fragment = new EveryRushFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Lets a child page switch tabs without a reference to this fragment; viewPager must already
     * be stored by initView. The header styling then follows through the page listener added in
     * setupTabs.
     */
    public static void selectPage(int pageIndex) {
        viewPager.setCurrentItem(pageIndex);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setupTabs() {
        // Refresh starts disabled; the child list's scroll listener enables it only when the list
        // is at its top.
        swipeToLoadLayout.setRefreshEnabled(false);
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        // Order matters: index 0 is EveryRushListIngFragment1120 and index 1 is
        // EveryRushListReadyFragment1120, matching the position checks in onPageSelected,
        // selectTab and onRefresh.
        childFragments.add(EveryRushListIngFragment1120.newInstance("1"));
        childFragments.add(EveryRushListReadyFragment1120.newInstance("2"));
        pagerAdapter = new BaseChildFragmentAdapter(getChildFragmentManager(), context);
        pagerAdapter.setData(Arrays.asList(tabNames), childFragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not destroy the other list
        // or its countdowns.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs for swipes as well as clicks: position 0 styles the first header and any
                // other position styles the second.
                if (position == 0) {
                    selectRushingTab();
                } else {
                    selectToRushTab();
                }
            }
        });

        linear_to_rush_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(1);
            }
        });

        linear_rushing_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(0);
            }
        });

        // Called after the listeners exist so that the initial page and the header styling agree.
        selectTab(0);
        Glide.with(getActivity()).load(bannerUrl).into(iv_every_rushing_banner);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onReload() {

    }

    /**
     * setCurrentItem on the page already shown does not fire onPageSelected, so the styling is
     * applied here directly. When the page does change, the listener applies the same styling a
     * second time with the same result.
     */
    private void selectTab(int pageIndex) {
        viewPager.setCurrentItem(pageIndex);
        if (pageIndex == 0) {
            //选中正在抢
            selectRushingTab();
        } else {
            //即将开抢
            selectToRushTab();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields through EveryRushFragment$$ViewBinder; they stay set until
        // onDestroyView unbinds them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // isPrepared comes from the base class. The page end is recorded only after that point,
        // paired with onPageStart under the same page name.
        if (isPrepared) {
            LogUtil.debug("EveryRushFragment_onInvisible--END-->限时抢");
            visible = false;
            StatService.onPageEnd(getActivity(), "每日半价-限时抢");
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        visible = true;
        LogUtil.debug("EveryRushFragment_onVisible---START->限时抢");
        StatService.onPageStart(getActivity(), "每日半价-限时抢");
        NineNineListFragment.onSiblingPageVisible();
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigns the base class's rootView field instead of returning the view.
        rootView =
                inflater.inflate(R.layout.fragment_every_rushing, container, false);
        viewPager = (ViewPager) rootView.findViewById(R.id.vp_every_rushing);
        cutLineView = rootView.findViewById(R.id.view_cut_line);
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        // Read here and loaded into the banner at the end of setupTabs.
        bannerUrl = getArguments().getString("banner");
    }

    @Override
    public void onRefresh() {
        // Dispatches by current page. Page 0 requests a new layout of the child's view and reruns
        // its onLoadData, which rebuilds the adapter and requests the list again; that request
        // stops the spinner when it succeeds or fails. Page 1 goes through the static refreshGoods
        // of the second list.
        switch (viewPager.getCurrentItem()) {
            case 0:
                // 限时抢-正在抢
                childFragments.get(viewPager.getCurrentItem()).getView().requestLayout();
                childFragments.get(viewPager.getCurrentItem()).onLoadData();
                break;
            case 1:
                EveryRushListReadyFragment1120.refreshGoods();
                // 限时抢-即将开抢
                break;
            default:
                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.debug("EveryRushFragment_onStart---->限时抢");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("EveryRushFragment_onResume---->限时抢");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("EveryRushFragment_onPause---->限时抢");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the @Bind fields only; the static fields keep their values until the next
        // initView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {

    }


}
