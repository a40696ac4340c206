/*
 * Loads one nine-page navigation at a time. loadData sends navigationId as "nav", and each
 * answer's selected id becomes the new navigationId. show builds the horizontal navigation list
 * once, then on every answer swaps its items and rebuilds one goods page per tab. Tapping an item,
 * or a push address through loadByUrl, sets navigationId and reloads; refresh reloads without the
 * loading view; detachView drops answers still on the way.
 */
package com.qualelia.shoppingguide.page.index.nine.presenter;

import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.RequestParamsUtil;
import com.qualelia.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.qualelia.shoppingguide.page.index.nine.IndexNineNewView;
import com.qualelia.shoppingguide.page.index.nine.bean.NineNavigation;
import com.qualelia.shoppingguide.ui.fragment.NineNineListFragment;
import com.qualelia.shoppingguide.ui.fragment.base.BaseChildFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

// 九块九: the top navigation, the picked navigation's tabs and a goods page per tab
public class IndexNineNewPresenter {

    private final IndexNineNewView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BaseQuickAdapter<NineNavigation.Item, BaseViewHolder> navigationAdapter;
    /**
     * Starts at -1 until the first answer or a push sets it.
     */
    private int navigationId = -1;

    public IndexNineNewPresenter(IndexNineNewView view) {
        this.view = view;
    }

    // 70002 first load and retry, 70001 pull-to-refresh
    public void loadData(int type) {
        // Only 70001 skips the loading view; any other value, 70002 included, shows it.
        if (type != 70001) {
            view.showLoading();
        }
        Map<String, String> params = new HashMap<>();
        params.put("nav", String.valueOf(navigationId));
        disposables.add(ApiHelper.INSTANCE.getNineNavigation(RequestParamsUtil.buildParams(params, view.getHostActivity().getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The refreshing state ends on every answer, whether it succeeded, carried an
                    // error code or failed.
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    // On an error code, the pages stay as they were and navigationId keeps its
                    // value.
                    if (result.getCode() != 0) {
                        view.showErrorHint(result.getMsg());
                        return;
                    }
                    view.hideLoading();
                    show(result.getData());
                }, e -> {
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    view.onError(e);
                }));
    }

    private void show(NineNavigation data) {
        // Set before the items are rebound, so convert colours the selected one; the server's
        // answer wins over a tapped id. For example, tapping id 7 sends nav=7, the answer selects
        // 7, and item 7 takes the selected colour.
        navigationId = data.getSelected();
        // The adapter and layout manager are created once; later answers only swap the data.
        if (navigationAdapter == null) {
            navigationAdapter = new BaseQuickAdapter<NineNavigation.Item, BaseViewHolder>(R.layout.item_nine_navigation, null) {
                @Override
                protected void convert(BaseViewHolder helper, NineNavigation.Item item) {
                    helper.setText(R.id.tv_nine_navigation, item.getName());
                    ((TextView) helper.getView(R.id.tv_nine_navigation)).setTextColor(helper.itemView.getResources()
                            .getColor(item.getId() == navigationId ? R.color.color_tab_selected : R.color.color_tab_normal));
                }
            };
            navigationAdapter.setOnItemClickListener((adapter, v, position) -> {
                // The id is set before the load so the request carries it; the colour changes only
                // when the answer rebinds the items.
                navigationId = navigationAdapter.getItem(position).getId();
                loadData(70002);
            });
            view.getNavigationRecyclerView().setLayoutManager(new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
            view.getNavigationRecyclerView().setAdapter(navigationAdapter);
        }
        navigationAdapter.setNewData(data.getNavigation());
        // Each answer gets new fragments and a new pager adapter; every tab string is both a title
        // and its page's argument.
        List<BaseChildFragment> pages = new ArrayList<>();
        for (String tab : data.getTabs()) {
            pages.add(NineNineListFragment.newInstance(tab));
        }
        BaseChildFragmentAdapter pagerAdapter = new BaseChildFragmentAdapter(view.getPagerFragmentManager(), view.getHostActivity());
        pagerAdapter.setData(data.getTabs(), pages);
        view.getViewPager().setAdapter(pagerAdapter);
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    // A push's address names the navigation to show (its "nav" parameter)
    public void loadByUrl(String url) {
        // A null url gives no nav, and navigationId keeps its value. For example, "...?nav=12"
        // sets 12; a non-numeric value throws NumberFormatException out of this method.
        String nav = url == null ? null : Uri.parse(url).getQueryParameter("nav");
        if (nav != null) {
            navigationId = Integer.parseInt(nav);
        }
        loadData(70002);
    }

    public void refresh() {
        loadData(70001);
    }

    // Answers still on the way are dropped: the page's view is gone
    public void detachView() {
        // clear() disposes the current requests but keeps the container usable, so a later
        // loadData still works.
        disposables.clear();
    }
}
