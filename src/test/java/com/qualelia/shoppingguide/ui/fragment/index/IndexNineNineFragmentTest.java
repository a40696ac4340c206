/*
 * Tests IndexNineNineFragment's two tabs, with data from the ApiStubServer. rows selects a tab in
 * the ViewPager, waits until its list is found with items and flattens it with Rows.texts. list
 * scans the child fragments for one with a view, a true user-visible hint and the tab_name that
 * matches the tab index.
 */
package com.qualelia.shoppingguide.ui.fragment.index;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.qualelia.shoppingguide.testutil.Hosts;
import com.qualelia.shoppingguide.testutil.Rows;
import com.qualelia.shoppingguide.testutil.TestApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNineFragmentTest {

    private static List<String> rows(IndexNineNineFragment page, int tab) {
        ((ViewPager) page.getView().findViewById(R.id.viewpager)).setCurrentItem(tab);
        TestApi.idleUntil(() -> list(page, tab) != null && list(page, tab).getAdapter().getItemCount() > 0);
        return Rows.texts(list(page, tab));
    }

    private static RecyclerView list(IndexNineNineFragment page, int tab) {
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            // Both pages may be created by the pager, so the user-visible hint picks the one
            // currently selected.
            if (child.getView() != null && child.getUserVisibleHint() && child.getArguments().getString("tab_name").equals(tab == 0 ? "今日上新" : "明日预告")) {
                return child.getView().findViewById(R.id.swipe_target);
            }
        }
        // Returning null keeps the idleUntil condition false, so the wait goes on instead of
        // failing.
        return null;
    }

    @Test
    public void theOldPageShowsTwoTabsWithTheirLists() throws Exception {
        TestApi.startServer();
        IndexNineNineFragment page = Hosts.show(IndexNineNineFragment.newInstance("nine"));
        CustomTabLayout tabs = page.getView().findViewById(R.id.custom_smart_text_tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("今日上新", tabs.getTitleView(0).getText().toString());
        // Each row is name, price and sold count, and the list ends with a footer row.
        assertEquals(Arrays.asList("洗脸巾 3 包|¥9.9|已售2200", "儿童牙刷 6 支|¥12.9|已售90", "没有更多商品了"), rows(page, 0));
        assertEquals(Arrays.asList("拖鞋|¥15|已售330", "没有更多商品了"), rows(page, 1));
    }
}
