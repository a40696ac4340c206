/*
 * Tests `IndexHomeFragment` shown alone through `Hosts.show` against the stub server, after
 * waiting for its two classify tabs. The tests cover the tab titles, the deploy popup grid,
 * back-key handling, selecting a pushed category on reload, releasing static view references when
 * the view is destroyed, and the header buttons. `handleBackKey`, `reloadData` and
 * `getViewCutLine` are static, so they work on class-level state rather than on the `home`
 * instance the test holds.
 */
package com.qualelia.shoppingguide.page.index.home;

import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_base.entity.user.User_Info;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.google.gson.Gson;
import com.qualelia.shoppingguide.cache.push.PushCidCache;
import com.qualelia.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.qualelia.shoppingguide.page.index.aindex.IndexActivity;
import com.qualelia.shoppingguide.page.search.SearchActivity;
import com.qualelia.shoppingguide.testutil.Hosts;
import com.qualelia.shoppingguide.testutil.TestApi;
import com.qualelia.shoppingguide.user.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeFragmentTest {

    private IndexHomeFragment home;
    private View view;

    @Before
    public void show() throws Exception {
        TestApi.startServer();
        home = Hosts.show(IndexHomeFragment.newInstance("home"));
        view = home.getView();
        // Waits for exactly two tabs, the size of the stub's classify list.
        TestApi.idleUntil(() -> home.getTabLayout().getTabCount() == 2);
    }

    private String started() {
        return shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * A single `ACTION_DOWN` back event, reused for every back-key call in this class.
     */
    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    @Test
    public void theTabsAreTheServersClassifyList() {
        CustomTabLayout tabs = home.getTabLayout();
        assertEquals("居家", tabs.getTitleView(0).getText().toString());
        assertEquals("数码", tabs.getTitleView(1).getText().toString());
        // The error/reload layout stays hidden when the first load succeeds.
        assertEquals(View.GONE, view.findViewById(R.id.linear_error_reload).getVisibility());
        TestApi.idleUntil(() -> "毛巾".contentEquals(home.getSearchRecommendText().getText()));
    }

    @Test
    public void theDeployArrowOpensTheGridWhoseTapSelectsAPageAndBackClosesIt() {
        View pop = view.findViewById(R.id.layout_today_pop);
        view.findViewById(R.id.linear_today_deploy).performClick();
        assertEquals(View.VISIBLE, pop.getVisibility());
        GridView grid = view.findViewById(R.id.grid_today_deploy_pop);
        assertEquals("数码", grid.getAdapter().getItem(1));
        // Tapping grid position 1 selects pager item 1, and the popup then hides asynchronously.
        grid.performItemClick(null, 1, 1);
        assertEquals(1, home.getViewPager().getCurrentItem());
        TestApi.idleUntil(() -> pop.getVisibility() == View.GONE);

        view.findViewById(R.id.linear_today_deploy).performClick();
        assertEquals(View.VISIBLE, pop.getVisibility());
        assertTrue(IndexHomeFragment.handleBackKey(KeyEvent.KEYCODE_BACK, BACK));
        TestApi.idleUntil(() -> pop.getVisibility() == View.GONE);
        // Once the popup is closed, the static back handler returns false because it has nothing
        // to close.
        assertFalse(IndexHomeFragment.handleBackKey(KeyEvent.KEYCODE_BACK, BACK));
    }

    @Test
    public void aPushedCategorySelectsItsPageWhenTheDataIsReloaded() {
        // The pushed category id "12" is expected at position 1. The fragment clears `isFromPush`
        // once it applies the push, so the push takes effect only once.
        PushCidCache.setCid("12");
        IndexActivity.isFromPush = true;
        IndexHomeFragment.reloadData();
        TestApi.idleUntil(() -> home.getViewPager().getCurrentItem() == 1);
        assertFalse(IndexActivity.isFromPush);
    }

    @Test
    public void aDestroyedViewIsLetGoByTheStaticFields() {
        // `commitNow` removes the fragment synchronously, so its view teardown has finished before
        // the static fields are checked.
        home.getFragmentManager().beginTransaction().remove(home).commitNow();
        assertNull(home.getViewPager());
        assertNull(IndexHomeFragment.getViewCutLine());
    }

    @Test
    public void theFootprintAndSearchButtonsOpenTheirScreens() {
        view.findViewById(R.id.linear_title_foot).performClick();
        assertEquals(BrowseGoodsActivity.class.getName(), started());
        // The user logs in before search is tapped; the footprint entry is tapped while still
        // signed out.
        UserSession.getInstance().login(home.getActivity(), new Gson().fromJson("{user_id:'u1',token:'t-u1'}", User_Info.class));
        view.findViewById(R.id.linear_title_search_bac).performClick();
        assertEquals(SearchActivity.class.getName(), started());
    }
}
