/*
 * Tests the brand pick list fragment against the test API server. The tests cover the first load,
 * pull to refresh, a failure followed by a retry, an empty category, a reload on a countdown
 * event, and the absence of a reload loop when the sale has ended. Each test hosts a fresh
 * fragment and detects a finished load when the adapter's data list is replaced by a different
 * object while the status view is attached. The server is started before every test, and tests
 * that break or replace it restore it afterwards.
 */
package com.qualelia.shoppingguide.page.brand;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.qualelia.shoppingguide.page.brand.bean.CountdownTimerFinishEvent;
import com.qualelia.shoppingguide.stub.ApiStubServer;
import com.qualelia.shoppingguide.testutil.Hosts;
import com.qualelia.shoppingguide.testutil.Rows;
import com.qualelia.shoppingguide.testutil.TestApi;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrandPickListFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestApi.startServer();
    }

    private static BrandPickListFragment show(int category) {
        // Only the category varies between tests; category 1 has goods in the stub data and
        // category 2 has none.
        return Hosts.show(BrandPickListFragment.newInstance(category, "洗护", "", "", 0, "", "首页"));
    }

    private static LoadStatusView status(BrandPickListFragment page) {
        return page.loadStatusView;
    }

    private static List<?> goods(BrandPickListFragment page) {
        return ((BaseQuickAdapter) page.recyclerList.getAdapter()).getData();
    }

    // Waits until a load gives a new goods list
    private static void awaitLoad(BrandPickListFragment page, List<?> before) {
        // Compares by identity, not content, so a reload with the same goods still counts as new;
        // the status view must also be attached.
        TestApi.idleUntil(() -> goods(page) != before && status(page).getParent() != null);
    }

    @Test
    public void theFirstLoadShowsTheBrandsAndTheirGoods() {
        BrandPickListFragment page = show(1);
        awaitLoad(page, goods(page));
        assertEquals(Arrays.asList("洁丽雅", "膳魔师"), Rows.texts(page.recycler_brand_bac));
        assertEquals(Arrays.asList("纯棉毛巾 4 条装|¥19.9", "儿童牙刷 6 支|¥12.9", "不锈钢保温杯|¥39", "没有更多商品了"),
                Rows.texts(page.recyclerList));
        assertEquals(null, status(page).getStatusText());
    }

    @Test
    public void pullToRefreshLoadsAgainAndStopsRefreshing() {
        BrandPickListFragment page = show(1);
        awaitLoad(page, goods(page));
        List<?> first = goods(page);
        SwipeToLoadLayout swipe = page.mSwipeToLoadLayout;
        // Setting refreshing from code must run the same reload as a pull and end by clearing the
        // refreshing flag.
        swipe.setRefreshing(true);
        awaitLoad(page, first);
        assertFalse(swipe.isRefreshing());
        assertEquals(3, goods(page).size());
    }

    @Test
    public void aFailedLoadIsRetriedAndAnEmptyCategoryShowsEmpty() throws Exception {
        TestApi.breakServer();
        BrandPickListFragment page = show(1);
        // Waits for a status message rather than a new list, because a failed load gives no data.
        TestApi.idleUntil(() -> status(page).getParent() != null && status(page).getStatusText() != null);
        assertEquals("加载失败，点击重试", status(page).getStatusText().toString());
        TestApi.restoreServer();
        List<?> before = goods(page);
        // Tapping the error state retries the request against the restored server.
        status(page).performClick();
        awaitLoad(page, before);
        assertEquals(3, goods(page).size());

        BrandPickListFragment empty = show(2);
        TestApi.idleUntil(() -> status(empty).getParent() != null && status(empty).getStatusText() != null);
        assertEquals("暂无数据", status(empty).getStatusText().toString());
    }

    @Test
    public void theEndOfACountdownReloadsThePage() {
        BrandPickListFragment page = show(1);
        awaitLoad(page, goods(page));
        List<?> first = goods(page);
        // The fragment reacts to this event on the default EventBus by loading again.
        EventBus.getDefault().post(new CountdownTimerFinishEvent());
        awaitLoad(page, first);
        assertEquals(3, goods(page).size());
    }

    @Test
    public void anEndedSaleDoesNotReloadThePageAgainAndAgain() throws Exception {
        // A separate stub server serves brand-ended.json, and the API server property is pointed
        // at its address for this test only.
        ApiStubServer ended = new ApiStubServer("src/test/resources/brand-ended.json", 0).start();
        System.setProperty(ApiHelper.SERVER_PROPERTY, ended.url());
        try {
            BrandPickListFragment page = show(1);
            awaitLoad(page, goods(page));
            List<?> first = goods(page);
            // Twenty rounds of a 50 ms sleep and a looper idle give about one second for any
            // repeated reload to happen; the goods list must still be the same object afterwards.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertSame(first, goods(page));
        } finally {
            // The finally block stops the extra server and restores the shared one even when an
            // assertion fails, so later tests are unaffected.
            ended.stop();
            TestApi.restoreServer();
        }
    }
}
