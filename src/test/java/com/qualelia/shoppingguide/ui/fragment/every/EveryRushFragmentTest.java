/*
 * Tests EveryRushFragment hosted by Hosts.show. Its ViewPager children are told apart by their
 * typeString argument, "1" for page 0 and "2" for page 1. list(page) finds the child with a view
 * and that argument and returns its swipe_target RecyclerView; rows waits for items and flattens
 * them. The tests check the countdown text and its ticking, the timer count after an early
 * refresh, the tab buttons and refresh, opening a row, and the switch to page 1 when the server
 * returns nothing.
 */
package com.qualelia.shoppingguide.ui.fragment.every;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_net.api.ApiHelper;
import com.qualelia.shoppingguide.adapter.RecHalfFareIngListAdapter1120;
import com.qualelia.shoppingguide.page.web.WebViewNativeActivity;
import com.qualelia.shoppingguide.stub.ApiStubServer;
import com.qualelia.shoppingguide.testutil.Hosts;
import com.qualelia.shoppingguide.testutil.Rows;
import com.qualelia.shoppingguide.testutil.TestApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EveryRushFragmentTest {

    private EveryRushFragment every;

    @Before
    public void setUp() throws Exception {
        TestApi.startServer();
    }

    private void show() {
        every = Hosts.show(EveryRushFragment.newInstance("every", ""));
    }

    private RecyclerView list(int page) {
        // Children without a view are skipped; if no child matches, findFirst().get() throws, and
        // idleUntil does not catch that, so the page must already exist when rows is called.
        return every.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getArguments().getString("typeString").equals(String.valueOf(page + 1)))
                .findFirst().get().getView().findViewById(R.id.swipe_target);
    }

    private List<String> rows(int page) {
        TestApi.idleUntil(() -> list(page).getAdapter().getItemCount() > 0);
        return Rows.texts(list(page));
    }

    @Test
    public void theRushingListShowsCountdownsThatTick() {
        show();
        // Together with the next lines, computes the round: the current hour at minute and second
        // zero, labelled HH:00, and the seconds left until 90 minutes after it. At 14:20:00 that
        // is "14:00" and 4200 seconds.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        String round = String.format(Locale.CHINESE, "%02d:00", start.get(Calendar.HOUR_OF_DAY));
        long left = (start.getTimeInMillis() / 1000 + 90 * 60) - System.currentTimeMillis() / 1000;
        List<String> rows = rows(0);
        assertEquals(round + "|纯棉毛巾 4 条装|¥19.9|抢购中", rows.get(0));
        String[] second = rows.get(1).split("\\|");
        assertEquals(round + "|蓝牙耳机|¥89", second[0] + "|" + second[1] + "|" + second[2]);
        // Turns hh:mm:ss into seconds: "01:10:00" gives 3600 + 600 = 4200.
        long shown = Long.parseLong(second[3].substring(0, 2)) * 3600 + Long.parseLong(second[3].substring(3, 5)) * 60 + Long.parseLong(second[3].substring(6, 8));
        // Three seconds of slack cover the time between computing left and drawing the row.
        assertEquals(left, shown, 3);
        // idleFor moves the main looper's clock on five seconds and runs the timer messages due in
        // that span, so the text should drop by five, give or take one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        String ticked = Rows.texts(list(0)).get(1).split("\\|")[3];
        long now = Long.parseLong(ticked.substring(0, 2)) * 3600 + Long.parseLong(ticked.substring(3, 5)) * 60 + Long.parseLong(ticked.substring(6, 8));
        assertEquals(shown - 5, now, 1);
    }

    @Test
    public void aRefreshDuringTheFirstLoadLeavesOneCountdownPerGoodsAndThePageTakesTheCountdownsAlong() throws Exception {
        show();
        EveryRushListIngFragment1120 rushing = (EveryRushListIngFragment1120) every.getChildFragmentManager().getFragments().get(0);
        // The refresh starts while the first load is still in flight, so two answers arrive.
        every.onRefresh();
        TestApi.idleUntil(() -> rushing.countDownTimers.size() >= 2);
        // After at least two timers exist, one more second lets late answers land; exactly two
        // timers must remain, one per goods.
        TestApi.idleASecond();
        assertEquals(2, rushing.countDownTimers.size());

        RecHalfFareIngListAdapter1120 goods = (RecHalfFareIngListAdapter1120) list(0).getAdapter();
        long left = goods.getItem(1).getCountTime();
        // The parent is removed, and five simulated seconds later the goods' count time is
        // unchanged, so no countdown keeps lowering it.
        every.getFragmentManager().beginTransaction().remove(every).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(left, goods.getItem(1).getCountTime());
    }

    @Test
    public void theTabButtonsSwitchPagesAndStylesAndRefreshReloads() {
        show();
        ViewPager pager = every.getView().findViewById(R.id.vp_every_rushing);
        TextView toRush = every.getView().findViewById(R.id.tv_to_rush_title);
        int selected = every.getResources().getColor(R.color.color_tab_every_top_selected);
        every.getView().findViewById(R.id.linear_to_rush_base).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(selected, toRush.getCurrentTextColor());
        // The second field of the upcoming page's first row is the goods name.
        assertEquals("抽纸 24 包", rows(1).get(0).split("\\|")[1]);
        every.getView().findViewById(R.id.linear_rushing_base).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertNotEquals(selected, toRush.getCurrentTextColor());

        // The old adapter is kept, and rows(0) makes sure the first load has finished before the
        // refresh, so a new adapter with two rows can only come from the refresh.
        RecyclerView.Adapter before = list(0).getAdapter();
        rows(0);
        every.onRefresh();
        TestApi.idleUntil(() -> list(0).getAdapter() != before && list(0).getAdapter().getItemCount() == 2);
        assertNotSame(before, list(0).getAdapter());
    }

    @Test
    public void tappingARowOpensTheAddressTheServerGave() {
        show();
        rows(0);
        list(0).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The web page may be started only after asynchronous work, so this waits with
        // peekNextStartedActivity, which leaves the intent in place for getNextStartedActivity.
        TestApi.idleUntil(() -> shadowOf(every.getActivity()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(every.getActivity()).getNextStartedActivity();
        assertEquals(WebViewNativeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://mapi.shop.example/item/2001", opened.getStringExtra(WebViewNativeActivity.INTENT_URL));
    }

    @Test
    public void withNoGoodsUnderWayThePageSwitchesToTheUpcomingTab() throws Exception {
        // A second server on a free port serves data with nothing under way; the finally block
        // stops it and restoreServer points the property back at the shared server for later
        // tests.
        ApiStubServer empty = new ApiStubServer("src/test/resources/every-empty.json", 0).start();
        System.setProperty(ApiHelper.SERVER_PROPERTY, empty.url());
        try {
            show();
            ViewPager pager = every.getView().findViewById(R.id.vp_every_rushing);
            TestApi.idleUntil(() -> pager.getCurrentItem() == 1);
        } finally {
            empty.stop();
            TestApi.restoreServer();
        }
    }
}
