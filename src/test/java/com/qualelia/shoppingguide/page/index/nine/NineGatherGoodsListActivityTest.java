/*
 * Tests the topic goods list activity, opened with a title extra and a topic tag extra against the
 * stub server. The tests check the title, the three goods for topic "t1", that a refresh swaps the
 * adapter's data list, that a retry after a failed first load fills the list, and that the back
 * button finishes the activity.
 */
package com.qualelia.shoppingguide.page.index.nine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.qualelia.shoppingguide.testutil.Rows;
import com.qualelia.shoppingguide.testutil.TestApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NineGatherGoodsListActivityTest {

    @Before
    public void setUp() throws Exception {
        TestApi.startServer();
    }

    private static NineGatherGoodsListActivity open(String topic) {
        // The activity reads its title from "intent_title" and its topic from "intent_tag";
        // `setup()` runs it through resume, which starts the first load.
        return Robolectric.buildActivity(NineGatherGoodsListActivity.class, new Intent()
                .putExtra("intent_title", "好物专题").putExtra("intent_tag", topic)).setup().get();
    }

    private static List<?> goods(NineGatherGoodsListActivity activity) {
        // Returns the adapter's data list itself. Comparing references shows whether a later load
        // installed a new list object.
        return ((BaseQuickAdapter) ((RecyclerView) activity.findViewById(R.id.swipe_target)).getAdapter()).getData();
    }

    @Test
    public void theListShowsTheTitleAndTheTopicsGoodsAndRefreshes() {
        NineGatherGoodsListActivity activity = open("t1");
        assertEquals("好物专题", ((TextView) activity.findViewById(R.id.tv_goods_list_title)).getText().toString());
        // Three goods in the data; the rendered rows below also include the end row.
        TestApi.idleUntil(() -> goods(activity).size() == 3);
        assertEquals(Arrays.asList("洗脸巾 3 包|¥9.9|已售2200", "晾衣夹 40 个|¥6.9|已售980", "儿童牙刷 6 支|¥12.9|已售90", "没有更多商品了"),
                Rows.texts((RecyclerView) activity.findViewById(R.id.swipe_target)));
        List<?> first = goods(activity);
        SwipeToLoadLayout swipe = activity.findViewById(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        // The `!=` is a reference comparison: the wait passes only once the adapter holds a
        // different list object than before the refresh and the spinner has stopped.
        TestApi.idleUntil(() -> goods(activity) != first && !swipe.isRefreshing());
    }

    @Test
    public void aFailedLoadIsRetriedAndBackFinishes() throws Exception {
        // The server is broken before the activity opens, so its very first load fails.
        TestApi.breakServer();
        NineGatherGoodsListActivity activity = open("t1");
        LoadStatusView status = activity.findViewById(R.id.load_status_view);
        TestApi.idleUntil(() -> "加载失败，点击重试".contentEquals(status.getStatusText()));
        TestApi.restoreServer();
        // Clicking the status view retries; the server was restored just before, so this load
        // succeeds.
        status.performClick();
        TestApi.idleUntil(() -> goods(activity).size() == 3);
        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
