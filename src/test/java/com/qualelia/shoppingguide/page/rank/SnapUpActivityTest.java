/*
 * Robolectric tests of SnapUpActivity, a tabbed ranking screen whose categories and goods come
 * from the ApiStubServer. The @Before method builds the activity and waits for its three tabs.
 * page(index) selects a ViewPager item, finds that page's SnapUpListFragment by tag and waits
 * until it has rows or a load status. Rows.texts flattens each list row into one string for
 * comparison. openedGoods clicks a view and reads the GoodsDetailActivity intent that Robolectric
 * recorded.
 */
package com.qualelia.shoppingguide.page.rank;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.qualelia.shoppingguide.model.IntentGoodsDetailBean;
import com.qualelia.shoppingguide.page.detail.GoodsDetailActivity;
import com.qualelia.shoppingguide.testutil.Rows;
import com.qualelia.shoppingguide.testutil.TestApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SnapUpActivityTest {

    private SnapUpActivity activity;

    @Before
    public void open() throws Exception {
        TestApi.startServer();
        activity = Robolectric.buildActivity(SnapUpActivity.class).setup().get();
        // The tabs come from the server, so their count is only three after the answer has been
        // handled on the main looper.
        TestApi.idleUntil(() -> ((TabLayout) activity.findViewById(R.id.tab_snap_up)).getTabCount() == 3);
    }

    // Shows the page of a tab and waits until it has loaded
    private SnapUpListFragment page(int index) {
        ((ViewPager) activity.findViewById(R.id.view_pager_snap_up)).setCurrentItem(index);
        // Relies on the pager's adapter tagging its pages in FragmentPagerAdapter's form,
        // android:switcher:<pager id>:<position>.
        String tag = "android:switcher:" + R.id.view_pager_snap_up + ":" + index;
        TestApi.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        SnapUpListFragment page = (SnapUpListFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Either outcome ends the wait: rows for a loaded page, or a status text for an empty or
        // failed one; the status view must also be attached.
        TestApi.idleUntil(() -> page.loadStatusView.getParent() != null
                && (page.recyclerGoodsList.getAdapter().getItemCount() > 0 || status(page).getStatusText() != null));
        return page;
    }

    private static LoadStatusView status(SnapUpListFragment page) {
        return page.loadStatusView;
    }

    private String openedGoods(View row, int id) {
        row.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each call reads only the intent
        // started by its own click.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), started.getComponent().getClassName());
        return ((IntentGoodsDetailBean) started.getSerializableExtra(GoodsDetailActivity.INTENT_GOODS)).getId();
    }

    @Test
    public void theCategoriesAreTabsAndFiveGoodsMakeATopRowAndTwoRows() {
        TabLayout tabs = activity.findViewById(R.id.tab_snap_up);
        assertEquals("综合榜", tabs.getTabAt(0).getText().toString());
        assertEquals("美妆榜", tabs.getTabAt(2).getText().toString());
        SnapUpListFragment page = page(0);
        // Five goods give four rows: one top row holding the first three, a row each for the
        // fourth and fifth, numbered 4 and 5, and a closing footer row.
        List<String> rows = Rows.texts(page.recyclerGoodsList);
        assertEquals(4, rows.size());
        // A regex is used because the countdown text changes with the clock; it only fixes its
        // hh:mm:ss shape.
        assertTrue(rows.get(0), rows.get(0).matches("\\d\\d:\\d\\d:\\d\\d后结束\\|纯棉毛巾 4 条装\\|¥19.9\\|蓝牙耳机\\|¥89\\|抽纸 24 包\\|¥35.8"));
        assertEquals("4|不锈钢保温杯|¥39", rows.get(1));
        assertEquals("5|运动袜 10 双|¥25", rows.get(2));
        assertEquals("没有更多商品了", rows.get(3));
    }

    @Test
    public void tappingARankOpensTheDetailOfItsGoods() {
        RecyclerView list = page(0).recyclerGoodsList;
        View top = list.findViewHolderForAdapterPosition(0).itemView;
        // The goods ids come from the server's data, so each rank slot is tied to the id of the
        // goods placed there.
        assertEquals("2004", openedGoods(top, R.id.relative_rank_1_base));
        assertEquals("2006", openedGoods(top, R.id.relative_rank_3_base));
        assertEquals("2002", openedGoods(list.findViewHolderForAdapterPosition(1).itemView, R.id.linear_snap_up_item_base));
    }

    @Test
    public void twoGoodsMakeOneTopRowAndNoGoodsIsEmpty() {
        // With only two goods, both land in the first of two rows.
        List<String> rows = Rows.texts(page(1).recyclerGoodsList);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).endsWith("后结束|洗衣凝珠 52 颗|¥29.9|坚果礼盒|¥59"));
        // The third tab has no goods, so page(2) returns once its status text is set instead of
        // rows.
        assertEquals("暂无数据", status(page(2)).getStatusText().toString());
    }

    @Test
    public void goingBackToAnEmptyTabAndToALoadedOneShowsThemAgain() {
        // Switching between the empty and the loaded tab more than once checks that each keeps its
        // own state when shown again.
        assertEquals("暂无数据", status(page(2)).getStatusText().toString());
        assertEquals(4, page(0).recyclerGoodsList.getAdapter().getItemCount());
        assertEquals("暂无数据", status(page(2)).getStatusText().toString());
        SnapUpListFragment loaded = page(0);
        assertEquals(4, loaded.recyclerGoodsList.getAdapter().getItemCount());
        // A loaded page has no status text at all, which is null rather than empty.
        assertEquals(null, status(loaded).getStatusText());
    }

    @Test
    public void aFailedRankingIsRetried() throws Exception {
        // Every request fails from here on, so the page shows its retry status instead of rows.
        TestApi.breakServer();
        SnapUpListFragment page = page(1);
        assertEquals("加载失败，点击重试", status(page).getStatusText().toString());
        TestApi.restoreServer();
        // The server is restored before the click, so the retried request succeeds and fills both
        // goods.
        status(page).performClick();
        TestApi.idleUntil(() -> page.recyclerGoodsList.getAdapter().getItemCount() == 2);
    }
}
