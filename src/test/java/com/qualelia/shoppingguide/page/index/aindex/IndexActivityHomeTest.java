/*
 * Robolectric tests that run the app's main screen against a local stub API server. Each test
 * starts the server, builds and resumes `IndexActivity`, and waits for the home column tabs to
 * arrive from the server before doing anything else. Helpers find the page fragment on screen
 * inside the home fragment's child fragment manager, read a list's rows as text, and take the
 * class of the next activity the test started. Some tests change what the server answers, and
 * restore it afterwards or in a `finally` block. Several tests read static flags on the activity
 * and fragments, such as `isFromPush` and `categoryPopOpen`.
 */
package com.qualelia.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dtk.lib_net.api.ApiHelper;
import com.qualelia.shoppingguide.stub.ApiStubServer;
import com.dtk.lib_base.entity.user.User_Info;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.qualelia.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.qualelia.shoppingguide.page.personal.login.LoginActivity;
import com.qualelia.shoppingguide.page.personal.msg.MessageActivity;
import com.qualelia.shoppingguide.page.point.SignInActivity;
import com.qualelia.shoppingguide.page.search.SearchActivity;
import com.qualelia.shoppingguide.page.web.WebViewNativeActivity;
import com.qualelia.shoppingguide.testutil.Rows;
import com.qualelia.shoppingguide.testutil.TestApi;
import com.qualelia.shoppingguide.user.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityHomeTest {

    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;
    /**
     * Address prefix returned by `TestApi.startServer()`; a web column's expected URL is this
     * value with a path such as "web/topic.html" appended directly.
     */
    private String server;

    @Before
    public void start() throws Exception {
        server = TestApi.startServer();
        // `setup()` drives the activity through create, start and resume, so its views exist and
        // its first requests have been sent.
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        // The column tabs are filled from an asynchronous server answer, so any test that reads
        // tabs before this wait would see zero of them.
        TestApi.idleUntil(() -> tabs().getTabCount() > 0);
    }

    private CustomTabLayout tabs() {
        return activity.findViewById(R.id.index_home_custom_tab);
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.index_home_view_pager);
    }

    // The view of a home page, once shown
    private View page(int index) {
        // Passing `false` jumps without the scroll animation. The wait then covers three states:
        // the adapter has enough pages, the pager has attached children, and the fragment for this
        // index can be found.
        pager().setCurrentItem(index, false);
        TestApi.idleUntil(() -> pager().getAdapter().getCount() > index
                && pager().getChildCount() > 0 && currentPage() != null);
        return currentPage();
    }

    private View currentPage() {
        // Assumes the fragment tagged "home" is an `IndexHomeNewFragment`; the cast fails if that
        // tag holds anything else.
        IndexHomeNewFragment home = (IndexHomeNewFragment) activity.getSupportFragmentManager().findFragmentByTag("home");
        for (android.support.v4.app.Fragment page : home.getChildFragmentManager().getFragments()) {
            // The pager keeps neighbouring pages alive, so a fragment counts only if it is marked
            // user-visible and its "page_index" argument equals the current item.
            if (page.getUserVisibleHint() && page.getArguments().getInt("page_index") == pager().getCurrentItem()) {
                return page.getView();
            }
        }
        // Null while the selected page is not yet attached; `page()` polls until this helper
        // returns non-null.
        return null;
    }

    private static List<String> rows(View page) {
        // Rows are read from the list with id `swipe_target` and compared as strings shaped like
        // "纯棉毛巾 4 条装|¥19.9|已售1280" (name, price, sold count).
        return Rows.texts((RecyclerView) page.findViewById(R.id.swipe_target));
    }

    private String started() {
        // `getNextStartedActivity()` removes the intent from Robolectric's queue, so each call
        // returns the next activity started after the previous call.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private void logIn() {
        // Gson's `fromJson` parses leniently, so the unquoted keys and single quotes in this JSON
        // are accepted.
        UserSession.getInstance().login(activity, new Gson().fromJson("{user_id:'u1',token:'t-u1'}", User_Info.class));
    }

    @Test
    public void theAppStartsOnTheHomeTabWithTheServersColumnsAsTabs() {
        // The stub data defines four home columns, and each column becomes one tab.
        assertEquals(4, tabs().getTabCount());
        assertEquals("精选", tabs().getTitleView(0).getText().toString());
        assertEquals("居家", tabs().getTitleView(1).getText().toString());
        assertEquals("好货专题", tabs().getTitleView(3).getText().toString());
        assertEquals(0, pager().getCurrentItem());
        // The search hint comes from a separate request, so the test polls for it rather than
        // asserting once.
        TestApi.idleUntil(() -> "毛巾".contentEquals(((android.widget.TextView) activity.findViewById(R.id.tv_index_home_search_recommend)).getText()));
    }

    @Test
    public void aCategoryPageShowsItsGoodsAndSortsThem() {
        View category = page(1);
        TestApi.idleUntil(() -> rows(category).size() > 1);
        assertEquals("纯棉毛巾 4 条装|¥19.9|已售1280", rows(category).get(0));
        // The sort buttons are found by their view tags ("sales" and "price"). Each tap triggers a
        // reload, and the first row changes only once the new answer arrives.
        category.findViewById(R.id.order_view_today_category).findViewWithTag("sales").performClick();
        TestApi.idleUntil(() -> rows(category).get(0).startsWith("抽纸 24 包"));
        // After sorting by sales, the page with 3400 sold ranks ahead of 2200 sold, and 2200 ahead
        // of the 1280 that was first before sorting.
        assertEquals("洗脸巾 3 包|¥9.9|已售2200", rows(category).get(1));
        category.findViewById(R.id.order_view_today_category).findViewWithTag("price").performClick();
        TestApi.idleUntil(() -> rows(category).get(0).startsWith("晾衣夹 40 个"));
    }

    @Test
    public void thePickPageLoadsAndRefreshes() {
        View pick = page(0);
        // Both the list view and its adapter can be missing until the first load finishes, so the
        // wait checks both.
        TestApi.idleUntil(() -> pick.findViewById(R.id.swipe_target) != null && ((RecyclerView) pick.findViewById(R.id.swipe_target)).getAdapter() != null);
        assertEquals(Arrays.asList("抽纸 24 包|¥35.8|已售3400", "纯棉毛巾 4 条装|¥19.9|已售1280", "蓝牙耳机|¥89|已售560", "洗脸巾 3 包|¥9.9|已售2200"), rows(pick));
        com.aspsine.swipetoloadlayout.SwipeToLoadLayout swipe = pick.findViewById(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        TestApi.idleUntil(() -> !swipe.isRefreshing());
        // The row count is still four after the refresh, which shows that a refresh replaces the
        // rows rather than appending to them.
        assertEquals(4, rows(pick).size());
    }

    @Test
    public void afterAnErrorThePickPagesRetryLoadsItsGoods() throws Exception {
        View pick = page(0);
        com.dtk.lib_view.loadstatusview.LoadStatusView status = pick.findViewById(R.id.load_status_view);
        TestApi.idleUntil(() -> ((RecyclerView) pick.findViewById(R.id.swipe_target)).getAdapter() != null);
        // From here on, requests fail until `restoreServer()` runs, so this refresh ends in the
        // failure state whose text means "load failed, tap to retry".
        TestApi.breakServer();
        ((com.aspsine.swipetoloadlayout.SwipeToLoadLayout) pick.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        // `String.valueOf` turns a null status text into "null", so polling before any status is
        // set does not throw.
        TestApi.idleUntil(() -> "加载失败，点击重试".contentEquals(String.valueOf(status.getStatusText())));
        TestApi.restoreServer();
        status.performClick();
        // A null status text means the status view has cleared after the retry succeeded.
        TestApi.idleUntil(() -> status.getStatusText() == null);
        assertEquals(4, rows(pick).size());
    }

    @Test
    public void aPullOnThePickPageShowsAColumnAddedOnTheServer() throws Exception {
        JsonObject data = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(ApiStubServer.DATA_FILE)), "UTF-8"), JsonObject.class);
        // Adds a fifth column (id 13) to the stub data, then serves the changed copy from a temp
        // file on a second stub server.
        data.getAsJsonObject("home").getAsJsonArray("columns").add(new Gson().fromJson("{id:13,name:'厨房',type:'category'}", JsonObject.class));
        Path file = Files.createTempFile("api-data", ".json");
        Files.write(file, data.toString().getBytes("UTF-8"));
        ApiStubServer added = new ApiStubServer(file.toString(), 0).start();
        try {
            // Points the app's API at the second server; the `finally` block stops that server and
            // calls `restoreServer()` even if an assertion fails.
            System.setProperty(ApiHelper.SERVER_PROPERTY, added.url());
            ((com.aspsine.swipetoloadlayout.SwipeToLoadLayout) page(0).findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
            // Pulling to refresh the pick page fetches the column list again, so the new column
            // appears as a fifth tab at index 4.
            TestApi.idleUntil(() -> tabs().getTabCount() == 5);
            assertEquals("厨房", tabs().getTitleView(4).getText().toString());
        } finally {
            added.stop();
            TestApi.restoreServer();
        }
    }

    @Test
    public void aWebColumnLoadsItsAddress() {
        View web = page(3);
        TestApi.idleUntil(() -> shadowOf((WebView) web.findViewById(R.id.swipe_target)).getLastLoadedUrl() != null);
        // The web column at index 3 loads the server's prefix plus "web/topic.html" into the
        // `WebView` that sits under the `swipe_target` id.
        assertEquals(server + "web/topic.html", shadowOf((WebView) web.findViewById(R.id.swipe_target)).getLastLoadedUrl());
    }

    @Test
    public void thePopupGridSelectsAPageAndTheBackKeyClosesIt() {
        View popup = activity.findViewById(R.id.index_home_category_pop_base);
        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        assertEquals(View.VISIBLE, popup.getVisibility());
        GridView grid = activity.findViewById(R.id.index_home_grid_pop_category);
        // The popup grid lists the same four columns as the tabs, so grid position 2 matches pager
        // item 2.
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals("数码", grid.getAdapter().getItem(2));
        grid.performItemClick(null, 2, 2);
        assertEquals(2, pager().getCurrentItem());
        // The popup hides asynchronously after a pick, hence the wait.
        TestApi.idleUntil(() -> popup.getVisibility() == View.GONE);

        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        assertTrue(IndexHomeNewFragment.categoryPopOpen);
        // With the popup open, the back key is consumed (returns true) and clears the static
        // `categoryPopOpen` flag.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(IndexHomeNewFragment.categoryPopOpen);
        TestApi.idleUntil(() -> popup.getVisibility() == View.GONE);
        IndexHomeNewFragment home = (IndexHomeNewFragment) activity.getCurrentTab();
        // With nothing left to close, `handleBackKey` returns false, leaving the back key to the
        // activity.
        assertFalse(home.handleBackKey(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    @Test
    public void searchSignInAndMessagesNeedASignedInUser() {
        // Signed out, each of the three header entries starts `LoginActivity` instead of its own
        // screen.
        activity.findViewById(R.id.linear_index_home_search_base).performClick();
        assertEquals(LoginActivity.class.getName(), started());
        activity.findViewById(R.id.relative_index_home_sign_base).performClick();
        assertEquals(LoginActivity.class.getName(), started());
        activity.findViewById(R.id.linear_index_home_msg_base).performClick();
        assertEquals(LoginActivity.class.getName(), started());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_index_home_not_sign_base).getVisibility());

        logIn();
        // Pausing and resuming lets the activity pick up the new session before the same entries
        // are tapped again.
        controller.pause().resume();
        activity.findViewById(R.id.linear_index_home_search_base).performClick();
        assertEquals(SearchActivity.class.getName(), started());
        activity.findViewById(R.id.relative_index_home_sign_base).performClick();
        assertEquals(SignInActivity.class.getName(), started());
        activity.findViewById(R.id.linear_index_home_msg_base).performClick();
        assertEquals(MessageActivity.class.getName(), started());
    }

    @Test
    public void signedInTheHeaderShowsTheSignInStateAndUnreadMessages() {
        logIn();
        // Calls `onHiddenChanged(false)` directly to run the fragment's on-show refresh without
        // switching tabs.
        activity.getSupportFragmentManager().findFragmentByTag("home").onHiddenChanged(false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_index_home_sign_base).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.linear_index_home_not_sign_base).getVisibility());
        // The unread dot appears only after the message request answers.
        TestApi.idleUntil(() -> activity.findViewById(R.id.v_index_home_msg_point).getVisibility() == View.VISIBLE);
    }

    private Intent push(int type, String url) {
        IntentDataBean bean = new IntentDataBean();
        bean.setType(type);
        bean.setUrl(url);
        // Builds the same extras a push delivers: "INTENT_FROM_TYPE" set to "push", plus an
        // `IntentDataBean` under "intentBean".
        return new Intent(activity, IndexActivity.class).putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean);
    }

    @Test
    public void aPushOfType6OpensItsAddressAndOfType13GoesToTheFirstTab() {
        // `newIntent` hands the intent to the running activity. Type 6 opens its URL in
        // `WebViewNativeActivity` and sets the static `isFromPush` flag.
        controller.newIntent(push(6, "http://mapi.shop.example/act/618"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewNativeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://mapi.shop.example/act/618", opened.getStringExtra(WebViewNativeActivity.INTENT_URL));
        assertTrue(IndexActivity.isFromPush);

        // The test moves away from page 0 first, so that a return to item 0 after the type-13 push
        // is observable.
        page(2);
        controller.newIntent(push(13, ""));
        assertEquals(0, pager().getCurrentItem());
    }
}
