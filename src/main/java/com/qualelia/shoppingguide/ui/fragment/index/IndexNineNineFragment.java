/*
 * Shows a two-page ViewPager of NineNineListFragment pages under a custom tab strip, and hands out
 * its floating-button views through static getters. initView inflates the root layout and stores
 * the floating-button views in static fields. setupTabs adds the indicator layout to the bound tab
 * frame, then builds the child pages, the adapter and one TabEntity per name, and joins the tab
 * strip to the pager. onVisible and onInvisible keep the static visible flag, and onVisible also
 * notifies NineNineListFragment. onDestroyView unbinds the fields and drops the static views.
 */
package com.qualelia.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.qualelia.shoppingguide.ui.fragment.NineNineListFragment;
import com.qualelia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.qualelia.shoppingguide.ui.fragment.base.BaseFragment;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.qualelia.shoppingguide.ui.widget.tablayout.TabEntity;
import com.dtk.lib_base.log.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description: 9.9buhuo
 */
public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 悬浮按钮
     */
    private static RelativeLayout floatBtnLayout;
    /**
     * These views are static, so every instance shares them and the most recent initView call
     * overwrites them. All getters return null until initView has run and after onDestroyView.
     */
    private static TextView currentNum;
    private static TextView totalNum;
    /**
     * 返回顶部悬浮按钮
     */
    private static LinearLayout toTopLayout;
    private static LinearLayout floatNumLayout;

    /**
     * Shared by every instance. onVisible sets it to true, and onInvisible sets it to false only
     * while visibleToUser is still true.
     */
    public static boolean visible = false;


    /**
     * These four fields are filled by the ViewBinder and nulled again by ButterKnife.unbind in
     * onDestroyView.
     */
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.tab)
    FrameLayout tab;

    private String[] tabNames;
    private BaseChildFragmentAdapter pagerAdapter;

    /**
     * tabLayout 滑动指示器的引用
     */
    private CustomTabLayout tabLayout;
    /**
     * setupTabs appends to both lists, and nothing in this class clears them.
     */
    private List<TabEntity> tabEntities = new ArrayList<>();
    private List<BaseChildFragment> fragments = new ArrayList<>();


    /**
     * 返回悬浮按钮 View
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static TextView getCurrentNum() {
        return currentNum;
    }

    public static TextView getTotalNum() {
        return totalNum;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    /**
     * 判断此按键事件是否为返回键事件
     *
     * @return true 不是返回键事件 , false 改按键为返回键
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Only keyCode is checked and event is ignored. For example, KEYCODE_BACK gives false and
        // any other code gives true.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * 创建实例，参数作为 tag 存入 bundle
     */
    public static IndexNineNineFragment newInstance(String pCode) {
        // pCode is stored under the key "tag", and nothing in this class reads it back.
        Bundle bundle = new Bundle();
        bundle.putString("tag", pCode);
        IndexNineNineFragment fragment = new IndexNineNineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Logs and clears visible only while visibleToUser is still set.
        if (visibleToUser) {
            LogUtil.debug("IndexNineNineFragment_onInvisible---END->tab_nine");
            visible = false;
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setupTabs() {
        // tab must already be bound, because the indicator layout is inflated into it and the tab
        // strip is looked up inside it.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);

        // The array needs at least two entries or the second index fails. Pages are built for the
        // first two names, while the adapter and tab entities receive every name in the array.
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        /**
         * 添加 childFragment
         */
        fragments.add(NineNineListFragment.newInstance(tabNames[0]));
        fragments.add(NineNineListFragment.newInstance(tabNames[1]));
        // Uses the child fragment manager so the pages belong to this fragment.
        pagerAdapter = new BaseChildFragmentAdapter(getChildFragmentManager(), context);
        List<String> tabNameList = Arrays.asList(tabNames);
        pagerAdapter.setData(tabNameList, fragments);
        viewpager.setAdapter(pagerAdapter);

        for (String tabName : tabNameList) {
            //设置Tab
            TabEntity tabEntity = new TabEntity();
            tabEntity.setTitle(tabName);
            tabEntities.add(tabEntity);
        }
        //初始化 tabLayout
        tabLayout.setViewPager(viewpager, tabEntities);
        /**
         * 设置 viewpager 缓存页数
         */
        viewpager.setOffscreenPageLimit(2);

    }

    @Override
    public void onReload() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The flag is set before NineNineListFragment is notified, so a check of visible made
        // during that call already sees true.
        visible = true;
        LogUtil.debug("IndexNineNineFragment_onVisible--START-->tab_nine");
        LogUtil.debug("STAT_LOG_TAG-->");
        NineNineListFragment.onParentVisible();
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every id looked up below must exist in this layout; a missing id leaves its static field
        // and getter null.
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);
        /**
         * 获取 悬浮按钮
         */
        currentNum = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNum = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.debug("IndexNineNineFragment_onStart---->tab_nine");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the ViewBinder's unbind, which nulls linearTab, viewpager, viewCutLine and tab.
        ButterKnife.unbind(this);
        // The static views let go of this view, and with it of the activity.
        floatBtnLayout = null;
        currentNum = totalNum = null;
        toTopLayout = floatNumLayout = null;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexNineNineFragment_onResume---->tab_nine");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexNineNineFragment_onPause---->tab_nine");
    }
}
