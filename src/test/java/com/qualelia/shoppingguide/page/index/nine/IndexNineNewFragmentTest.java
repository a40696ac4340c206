/*
 * Tests the "nine" tab of the main activity against the stub server. Setup opens the activity,
 * taps the tab, keeps the resulting fragment and waits for its category tabs. Helpers read the tab
 * titles and the rows of the goods page currently shown, found through the fragment's pager
 * fragment manager. The tests cover the first content, pull-to-refresh being enabled only while
 * the app bar is fully open, static fields being cleared and a late answer dropped after destroy,
 * and a push whose URL names a navigation entry.
 */
package com.qualelia.shoppingguide.page.index.nine;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.qualelia.shoppingguide.page.index.aindex.IndexActivity;
import com.qualelia.shoppingguide.testutil.Rows;
import com.qualelia.shoppingguide.testutil.TestApi;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNewFragmentTest {

    private ActivityController<IndexActivity> controller;
    private IndexNineNewFragment nine;

    @Before
    public void openTheNineTab() throws Exception {
        TestApi.startServer();
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        controller.get().findViewById(R.id.tv_index_tab_nine).performClick();
        // After the tap, the activity's current tab is expected to be an `IndexNineNewFragment`.
        nine = (IndexNineNewFragment) controller.get().getCurrentTab();
        TestApi.idleUntil(() -> nine.getTabLayout().getTabCount() > 0);
    }

    private List<String> tabs() {
        CustomTabLayout tabs = nine.getTabLayout();
        // The array has one slot per tab, filled with each tab's title in tab order.
        String[] titles = new String[tabs.getTabCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = tabs.getTitleView(i).getText().toString();
        }
        return Arrays.asList(titles);
    }

    // The rows of the goods page shown
    private List<String> goods() {
        // Waits until a page is shown and its list holds at least one item, so the rows are not
        // read while the list is still empty.
        TestApi.idleUntil(() -> shownPage() != null && ((RecyclerView) shownPage().getView().findViewById(R.id.swipe_target)).getAdapter().getItemCount() > 0);
        return Rows.texts((RecyclerView) shownPage().getView().findViewById(R.id.swipe_target));
    }

    private Fragment shownPage() {
        for (Fragment page : nine.getPagerFragmentManager().getFragments()) {
            // Pages that are visible but have not yet created their view are skipped, because
            // reading their rows needs the view.
            if (page.getUserVisibleHint() && page.getView() != null) {
                return page;
            }
        }
        return null;
    }

    @Test
    public void theTabShowsTheNavigationTheTabsAndAGoodsPage() {
        assertEquals(Arrays.asList("今日必抢", "居家百货"), Rows.texts(nine.getNavigationRecyclerView()));
        assertEquals(Arrays.asList("全部", "美食"), tabs());
        // The last expected row, "没有更多商品了" ("no more goods"), is the list's end row: three goods,
        // then that row.
        assertEquals(Arrays.asList("洗脸巾 3 包|¥9.9|已售2200", "晾衣夹 40 个|¥6.9|已售980", "洗衣凝珠 52 颗|¥29.9|已售45", "没有更多商品了"), goods());
    }

    @Test
    public void pullToRefreshIsOnOnlyWhileTheAppBarIsFullyOpen() {
        AppBarLayout appBar = nine.getAppBarLayout();
        SwipeToLoadLayout swipe = nine.getSwipeToLoadLayout();
        // The second argument `false` collapses the app bar without animation; refresh is expected
        // to switch off once the bar is not fully open.
        appBar.setExpanded(false, false);
        TestApi.idleUntil(() -> !swipe.isRefreshEnabled());
        appBar.setExpanded(true, false);
        TestApi.idleUntil(swipe::isRefreshEnabled);
        swipe.setRefreshing(true);
        TestApi.idleUntil(() -> !swipe.isRefreshing());
        // The tab count stays at two after a refresh, so a refresh replaces the tabs rather than
        // adding to them.
        assertEquals(2, tabs().size());
    }

    @Test
    public void aDestroyedViewIsLetGoByTheStaticFieldsAndItsLateAnswerIsDropped() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        // RxJava routes errors it cannot deliver to this global handler; collecting them shows
        // whether an answer arriving after destroy raised anything.
        RxJavaPlugins.setErrorHandler(errors::add);
        // Starts a request and destroys the activity before it can answer.
        nine.onRefresh();
        controller.pause().stop().destroy();
        assertNull(IndexNineNewFragment.swipeToLoadLayout);
        assertNull(IndexNineNewFragment.getFloatBtnContainer());
        // Gives the pending answer time to arrive. `reset()` runs before the assertion, so the
        // global handler is restored even if the assertion fails.
        TestApi.idleASecond();
        RxJavaPlugins.reset();
        assertEquals(Collections.emptyList(), errors);
    }

    @Test
    public void aPushLoadsTheNavigationItsAddressNames() {
        IntentDataBean bean = new IntentDataBean();
        bean.setUrl("http://mapi.shop.example/nine?nav=2");
        // An intent with no type but a URL carrying `nav=2`; that navigation's tabs replace the
        // default "全部" and "美食".
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
        TestApi.idleUntil(() -> tabs().contains("收纳"));
        assertEquals(Arrays.asList("收纳", "清洁"), tabs());
        assertEquals("收纳盒 4 个|¥19.8|已售640", goods().get(0));
    }
}
