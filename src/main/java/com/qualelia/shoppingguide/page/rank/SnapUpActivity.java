/*
 * Shows the 疯抢榜 ranking as one tab per category. onCreate wires a ViewPager whose adapter reads
 * the categories list live, ties the tab strip to it, attaches the presenter and starts the
 * category load. The presenter answers through showCategories, which switches the load-status view
 * to content or empty; onError switches it to error. A retry tap repeats the load. The stat
 * getters return fixed identifiers, with the route equal to the page name.
 */
package com.qualelia.shoppingguide.page.rank;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_base.entity.SnapUpCategoryEntityPhp;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.qualelia.shoppingguide.page.rank.contract.SnapUpCategoryContract;
import com.qualelia.shoppingguide.page.rank.presenter.SnapUpCategoryPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 疯抢榜: a tab per ranking category, each showing its SnapUpListFragment.
 */
public class SnapUpActivity extends AppCompatActivity implements SnapUpCategoryContract.CategoryView {

    /**
     * Attached in onCreate before the first load and detached in onDestroy.
     */
    private final SnapUpCategoryPresenterImpl presenter = new SnapUpCategoryPresenterImpl();
    private final List<SnapUpCategoryEntityPhp> categories = new ArrayList<>();
    private LoadStatusView loadStatusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snap_up);
        loadStatusView = findViewById(R.id.load_status_view);
        ViewPager pager = findViewById(R.id.view_pager_snap_up);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each tab's fragment gets its category id and name, its position and this page's
                // stat name.
                SnapUpCategoryEntityPhp category = categories.get(position);
                return SnapUpListFragment.newInstance(category.getId(), category.getName(), position, getStatPageName());
            }

            @Override
            public int getCount() {
                // Zero until categories arrive, so the pager starts with no tabs.
                return categories.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).getName();
            }
        });
        ((TabLayout) findViewById(R.id.tab_snap_up)).setupWithViewPager(pager);
        // Attaching comes before loadCategories so the reply finds a view.
        presenter.attachView(this);
        loadStatusView.setRetryClickListener(v -> presenter.loadCategories(getApplicationContext()));
        loadStatusView.showLoading();
        presenter.loadCategories(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showCategories(List<SnapUpCategoryEntityPhp> data) {
        // The list is refilled in place because the pager adapter holds this same list.
        categories.clear();
        categories.addAll(data);
        ((ViewPager) findViewById(R.id.view_pager_snap_up)).getAdapter().notifyDataSetChanged();
        // An empty reply shows the empty state rather than a bare tab strip.
        if (categories.isEmpty()) {
            loadStatusView.showEmpty();
        } else {
            loadStatusView.showContent();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Its retry button runs loadCategories again.
        loadStatusView.showError();
    }

    public String getStatPageId() {
        return "snap_up";
    }

    public String getStatPageName() {
        return getString(R.string.snap_up_title);
    }

    public String getStatPageRoute() {
        return getStatPageName();
    }

    public String getStatTag() {
        return "snap_up_list";
    }

    public String getStatPageType() {
        return "rank";
    }
}
