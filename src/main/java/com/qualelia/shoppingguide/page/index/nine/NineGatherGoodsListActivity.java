/*
 * A single goods-list screen whose title comes from the launching intent, with pull-to-refresh, a
 * retry action and floating position and back-to-top buttons. The loading logic sits in
 * NineGatherGoodsListPresenter, held through the GatherGoodsListPresenter type. The presenter
 * reaches the list, the swipe layout, the floating buttons, the intent and the disposables through
 * the NineGatherGoodsListView getters. loadData starts the first load only while the list has no
 * adapter, and a pull-to-refresh reloads with a different code than the first load and the retry.
 */
package com.qualelia.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.base.BaseActivity;
import com.qualelia.shoppingguide.page.index.nine.presenter.GatherGoodsListPresenter;
import com.qualelia.shoppingguide.page.index.nine.presenter.NineGatherGoodsListPresenter;
import com.dtk.lib_base.util.StatusBarUtil;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class NineGatherGoodsListActivity extends BaseActivity implements OnRefreshListener, NineGatherGoodsListView {
    // Bind
    @Bind(R.id.ll_title_bar)
    LinearLayout ll_title_bar;
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;// 标题栏-标题-TextView
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;// 标题栏-左边返回布局-Linear
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;// 加载状态View
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;// 商品列表-RecyclerView
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;// 下拉刷新-SwipeToLoadLayout
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;// 楼层按钮-容器
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;// 楼层按钮-楼层状态-布局-Linear
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;// 楼层按钮-当前楼层数-TextView
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;// 楼层按钮-楼层总数-TextView
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;// 楼层按钮-回到顶部-布局-Linear

    // 界面成员
    private String title = "Title";// 标题栏-标题
    /**
     * Declared as GatherGoodsListPresenter but created as NineGatherGoodsListPresenter in
     * initPresenter.
     */
    private GatherGoodsListPresenter presenter;// 商品专题-Presenter

    @Override
    public void initPresenter() {
        presenter = new NineGatherGoodsListPresenter(this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPageTag() {// Tag
        // String concatenation prefixes the extra with an underscore, so a tag of "abc" gives
        // "_abc" and a missing extra gives "_null".
        pageTag = "_" + intent.getStringExtra("intent_tag");
    }

    @Override
    protected void loadData() {
        // A list with no adapter means nothing has loaded yet. init runs on the presenter before
        // the first loadData.
        if (recyclerGoodsList.getAdapter() == null) {// 尚无数据时加载
            presenter.init();
            presenter.loadData(70002);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title = intent.getStringExtra("intent_title");// 抓取传递过来的数据
        // The retry listener is set here, so it is attached only if loadStatusView was bound
        // before initView.
        initRetryListener();// 点击刷新
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Clicks on the back area go to onClick below, which finishes the activity.
        linearLeftBack.setOnClickListener(this);
        tvGoodsListTitle.setText(title);
        StatusBarUtil.fitTitleBar(this, ll_title_bar, true);
    }

    @Override
    public void onClick(View v) {
        // Only the back area is handled; clicks on any other view fall to the empty default.
        switch (v.getId()) {
            case R.id.linear_left_back:// 返回退出
                finish();
                break;
            default:
        }
    }

    // 实现接口-商品专题-View-NineGatherGoodsListView接口
    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable getCompositeDisposable() {
        // Gives the presenter the activity's CompositeDisposable, so its work shares the container
        // the activity owns.
        return compositeDisposable;
    }

    @Override
    public RecyclerView getGoodsRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public Intent getActivityIntent() {
        return intent;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return linearFloatBtnToTop;
    }

    // 加载数据
    @Override
    public void onRefresh() {
        // A pull-to-refresh passes 70001, while the first load and the retry pass 70002.
        presenter.loadData(70001);
    }

    // 错误Hint
    @Override
    public void showErrorHint(String hintText) {
        if (loadStatusView != null) {
            loadStatusView.showHint();
        }
    }

    // 加载完成
    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
    }

    // Error
    @Override
    public void onError(Throwable throwable) {
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    // Loading
    @Override
    public void showLoading() {
        if (loadStatusView != null) {
            loadStatusView.showLoading();
        }
    }

    // Retry Click
    @Override
    public void initRetryListener() {
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null) {
                        // Retrying repeats the first load's call with the same code, guarded
                        // against a presenter that has not yet been created.
                        presenter.loadData(70002);
                    }
                }
            });
        }
    }

}
