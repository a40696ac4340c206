/*
 * Loads a category's goods ten at a time into a grid list, and keeps a float counter and a to-top
 * button in step with scrolling. loadData fetches page 1 and replaces the list, while the
 * adapter's load-more callback fetches pageNo + 1 and appends it. Both go through loadPage, which
 * sends the page id, the sort bar's current sort and the paging params, and passes a successful
 * page to the given consumer. initList must run before any load, since every path uses the adapter
 * it creates. pageNo and total are shared by the two load paths.
 */
package com.qualelia.shoppingguide.page.index.home.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.RequestParamsUtil;
import com.qualelia.shoppingguide.page.index.home.HomeGoodsListView;
import com.qualelia.shoppingguide.page.index.home.adapter.HomeGoodsAdapter;
import com.qualelia.shoppingguide.page.index.home.bean.GoodsPage;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

// 首页分类: a category's goods, sorted as the sort bar says and loaded a page at a time
public class HomeCategoryPresenterImpl implements HomeCategoryPresenter {

    /**
     * Also decides when loading ends. With total 25, the third page brings the list to 25 rows and
     * endIfAllLoaded stops load-more.
     */
    private static final int PAGE_SIZE = 10;

    private final HomeGoodsListView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private HomeGoodsAdapter adapter;
    /**
     * The last page loaded. It is only increased after a later page succeeds, so a failed
     * load-more asks for the same page number again.
     */
    private int pageNo = 1;
    /**
     * Set only from page 1's response. Load-more pages keep that count.
     */
    private int total;

    public HomeCategoryPresenterImpl(HomeGoodsListView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        adapter = new HomeGoodsAdapter(null);
        // The page requested is pageNo + 1 at the time of the request, and pageNo catches up only
        // once that page arrives.
        adapter.setOnLoadMoreListener(() -> loadPage(pageNo + 1, page -> {
            pageNo++;
            adapter.addData(page.getList());
            endIfAllLoaded();
        }), view.getRecyclerView());
        view.getRecyclerView().setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        // Any sort change restarts from page 1 and shows the loading view, because 70002 is not
        // the refresh type.
        view.getOrderByView().setOnOrderChangeListener(sort -> loadData(70002));
        // the float "to top" button belongs to the newer home page and is missing elsewhere
        if (view.getFloatBtnToTopBase() != null) {
            view.getFloatBtnToTopBase().setOnClickListener(v -> view.getRecyclerView().scrollToPosition(0));
        }
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops the state is IDLE, so the counter gives way to the to-top
                // button.
                showFloatButton(newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // the end-of-list row is no goods
                updatePosition(Math.min(view.getGridLayoutManager().findLastVisibleItemPosition() + 1, adapter.getData().size()));
                // Reads the live scroll state, so the button also updates during a fling.
                showFloatButton(recyclerView.getScrollState());
            }
        });
    }

    // Scrolled down, the float button shows: the counter while the list moves, "to top" once it rests
    private void showFloatButton(int scrollState) {
        // Pages without a float base skip all three float views.
        if (view.getFloatBtnBase() == null) {
            return;
        }
        boolean moving = scrollState != RecyclerView.SCROLL_STATE_IDLE;
        // Hidden while the first item is at the top. Shown once the first visible position is past
        // 0.
        view.getFloatBtnBase().setVisibility(view.getGridLayoutManager().findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.INVISIBLE);
        // Exactly one of the two shows: the counter while the list is dragged or settling, and
        // only the to-top button once it is idle.
        view.getFloatBtnNumBase().setVisibility(moving ? View.VISIBLE : View.GONE);
        view.getFloatBtnToTopBase().setVisibility(moving ? View.GONE : View.VISIBLE);
    }

    @Override
    public void loadData(int type) {
        // Pull-to-refresh keeps the swipe spinner instead of showing the loading view.
        if (type != 70001) {
            view.showLoading();
        }
        loadPage(1, page -> {
            // Resets paging so the next load-more asks for page 2.
            pageNo = 1;
            total = page.getTotal();
            if (page.getList() == null || page.getList().isEmpty()) {
                view.showEmptyView("");
                return;
            }
            view.showContentView();
            adapter.setNewData(page.getList());
            endIfAllLoaded();
            // The counter starts again at 1 for the fresh list.
            updatePosition(1);
        });
    }

    private void loadPage(int page, Consumer<GoodsPage> onPage) {
        Map<String, String> params = new HashMap<>();
        params.put("id", view.getPageId());
        params.put("sort", view.getOrderByView().getSort());
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        disposables.add(ApiHelper.INSTANCE.getCategoryGoods(RequestParamsUtil.buildParams(params, view.getHostActivity().getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(result -> view.getSwipeLayout() != null) // the page's view may be gone by now
                .subscribe(result -> {
                    // The spinner stops on every result that gets through the filter, success or
                    // failure.
                    view.getSwipeLayout().setRefreshing(false);
                    // Only code 0 reaches the consumer. Any other code shows its message as an
                    // error view, on a first load and on load-more alike.
                    if (result.getCode() == 0) {
                        onPage.accept(result.getData());
                    } else {
                        view.showErrorView(new Exception(result.getMsg()));
                    }
                }, e -> {
                    // The filter does not cover the error path, so the same view check is repeated
                    // here.
                    if (view.getSwipeLayout() != null) {
                        view.getSwipeLayout().setRefreshing(false);
                        view.showErrorView(e);
                    }
                }));
    }

    private void endIfAllLoaded() {
        // With total 25, a list of 20 rows keeps load-more open, and 25 rows end it.
        if (adapter.getData().size() >= total) {
            adapter.loadMoreEnd(view.getHostActivity().getString(R.string.load_end_no_more_goods));
        }
    }

    // The float button shows how far down the list the user is, of how many
    @Override
    public void updatePosition(int position) {
        // Pages without the counter views skip this. The total shown is the one from the last
        // page-1 load.
        if (view.getCurrentNumText() != null) {
            view.getCurrentNumText().setText(String.valueOf(position));
            view.getTotalNumText().setText(String.valueOf(total));
        }
    }

    @Override
    public void onLoginStateChanged() {
        // Reloads through the refresh type, so no loading view covers the list.
        loadData(70001);
    }
}
