/*
 * Tests the entries of the personal tab (`MineFragment`) inside the main activity against the stub
 * server. `open` optionally logs in a user, builds the activity and taps the personal tab. Helpers
 * tap a grid entry or a hot-proxy list entry by its shown name and read the next started intent.
 * The tests check where each entry leads when signed out, signed in as u1, and as u4 with an
 * invite code. They also check the update dialog's cancel and confirm flow, and the up-to-date
 * toast served by a second stub server.
 */
package com.qualelia.shoppingguide.page.index.personal;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_base.entity.user.User_Info;
import com.dtk.lib_net.api.ApiHelper;
import com.google.gson.Gson;
import com.qualelia.shoppingguide.page.detail.GoodsDetailActivity;
import com.qualelia.shoppingguide.page.detail.GoodsShareListActivity;
import com.qualelia.shoppingguide.page.favorite.CollectGoodsListActivity;
import com.qualelia.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.qualelia.shoppingguide.page.index.aindex.IndexActivity;
import com.qualelia.shoppingguide.page.index.shogakuin.NewCourseActivity;
import com.qualelia.shoppingguide.page.order.OrderListActivity;
import com.qualelia.shoppingguide.page.order.OrderSearchActivity;
import com.qualelia.shoppingguide.page.personal.fans.FansTabActivity;
import com.qualelia.shoppingguide.page.personal.intro.NewUserIntroActivity;
import com.qualelia.shoppingguide.page.personal.invite.InviteActivity;
import com.qualelia.shoppingguide.page.personal.login.LoginActivity;
import com.qualelia.shoppingguide.page.personal.setting.PersonalFbActivity;
import com.qualelia.shoppingguide.page.personal.verify.InputInviteCodeActivity;
import com.qualelia.shoppingguide.page.web.WebViewNativeActivity;
import com.qualelia.shoppingguide.stub.ApiStubServer;
import com.qualelia.shoppingguide.testutil.TestApi;
import com.qualelia.shoppingguide.user.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineActionsTest {

    private IndexActivity activity;
    private MineFragment mine;

    @Before
    public void setUp() throws Exception {
        TestApi.startServer();
    }

    private void open(String user) {
        // A null user leaves the session signed out. Logging in happens before the activity is
        // built, so the tab's first display sees the session.
        if (user != null) {
            UserSession.getInstance().login(RuntimeEnvironment.getApplication(), new Gson().fromJson(user, User_Info.class));
        }
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_index_tab_personal).performClick();
        mine = (MineFragment) activity.getCurrentTab();
    }

    /**
     * Each call removes one intent from Robolectric's queue. After a tap, call `started()` or
     * `startedClass()` only once, or the second call reads a later intent.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private String startedClass() {
        return started().getComponent().getClassName();
    }

    // Taps the entry with the name in a grid of the tab
    private void tapGrid(int gridId, String name) {
        // Each entry's view is built through the adapter so its click listener is attached. If no
        // entry's `tv_grid_name` text matches, the helper throws an `AssertionError` naming the
        // entry.
        GridView grid = mine.getView().findViewById(gridId);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View item = grid.getAdapter().getView(i, null, grid);
            if (name.equals(((TextView) item.findViewById(R.id.tv_grid_name)).getText().toString())) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError("no entry " + name);
    }

    private void tapTool(String name) {
        tapGrid(R.id.grid_personal_center_tools, name);
    }

    private void tapHotProxy(String text) {
        RecyclerView hot = mine.getView().findViewById(R.id.rv_mine_hot_proxy_area);
        // A view holder is null for a position that has not been laid out, so the wait lasts until
        // all four entries exist and position 3 has a holder.
        TestApi.idleUntil(() -> hot.getAdapter().getItemCount() == 4 && hot.findViewHolderForAdapterPosition(3) != null);
        for (int i = 0; i < 4; i++) {
            View item = hot.findViewHolderForAdapterPosition(i).itemView;
            if (text.equals(((TextView) item.findViewById(R.id.tv_grid_name)).getText().toString())) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    @Test
    public void toolsOpenTheirScreensAndSomeNeedASignedInUser() {
        open(null);
        // Signed out, order search and favorites lead to login, while help, support, feedback,
        // footprint, sharing and the intro open without a session.
        tapTool("查找订单");
        assertEquals(LoginActivity.class.getName(), startedClass());
        tapTool("我的收藏");
        assertEquals(LoginActivity.class.getName(), startedClass());
        tapTool("帮助中心");
        // The intent is kept in a variable, because a second `started()` call would consume a
        // different one.
        Intent web = started();
        assertEquals(WebViewNativeActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://mapi.shop.example/help", web.getStringExtra(WebViewNativeActivity.INTENT_URL));
        tapTool("联系客服");
        assertEquals(PersonalFbActivity.class.getName(), startedClass());
        tapTool("意见反馈");
        assertEquals(PersonalFbActivity.class.getName(), startedClass());
        tapTool("我的足迹");
        assertEquals(BrowseGoodsActivity.class.getName(), startedClass());
        tapTool("商品分享");
        assertEquals(GoodsShareListActivity.class.getName(), startedClass());
        tapTool("新手入门");
        assertEquals(NewUserIntroActivity.class.getName(), startedClass());
        // This entry leaves the app through an `ACTION_VIEW` intent whose data is the group URL.
        tapTool("官方社群");
        Intent remote = started();
        assertEquals(Intent.ACTION_VIEW, remote.getAction());
        assertEquals("http://mapi.shop.example/group", remote.getDataString());
        tapTool("推荐好友");
        // This entry shows a popup window instead of starting an activity.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void signedInToolsOpenTheirScreens() {
        open("{user_id:'u1',token:'t-u1'}");
        tapTool("查找订单");
        assertEquals(OrderSearchActivity.class.getName(), startedClass());
        tapTool("我的收藏");
        assertEquals(CollectGoodsListActivity.class.getName(), startedClass());
        tapTool("邀友赚钱");
        // Signed in, this entry opens the invite URL in the in-app web view.
        assertEquals("http://mapi.shop.example/invite", started().getStringExtra(WebViewNativeActivity.INTENT_URL));
    }

    @Test
    public void hotProxyEntriesOpenTheirScreens() {
        open(null);
        // Signed out, orders and fans lead to login, the tutorial opens directly, and invite opens
        // code entry.
        tapHotProxy("我的订单");
        assertEquals(LoginActivity.class.getName(), startedClass());
        tapHotProxy("我的粉丝");
        assertEquals(LoginActivity.class.getName(), startedClass());
        tapHotProxy("新手教程");
        assertEquals(NewCourseActivity.class.getName(), startedClass());
        tapHotProxy("邀请好友");
        assertEquals(InputInviteCodeActivity.class.getName(), startedClass());
    }

    @Test
    public void hotProxyEntriesOfAPartnerWithACode() {
        open("{user_id:'u4',token:'t-u4'}");
        // The invite code "ABC123" appears only after u4's data has loaded, so the taps that
        // follow see the partner state.
        TestApi.idleUntil(() -> "ABC123".contentEquals(((TextView) mine.getView().findViewById(R.id.tv_invite_code)).getText()));
        tapHotProxy("我的订单");
        assertEquals(OrderListActivity.class.getName(), startedClass());
        tapHotProxy("我的粉丝");
        assertEquals(FansTabActivity.class.getName(), startedClass());
        tapHotProxy("邀请好友");
        assertEquals(InviteActivity.class.getName(), startedClass());
    }

    @Test
    public void tkServiceAndActivityEntriesJump() {
        open("{user_id:'u1',token:'t-u1'}");
        // Both server-driven sections must be visible before their grids have entries to tap.
        TestApi.idleUntil(() -> mine.getView().findViewById(R.id.linear_personal_center_activity_base).getVisibility() == View.VISIBLE
                && mine.getView().findViewById(R.id.linear_personal_center_tk_tools_base).getVisibility() == View.VISIBLE);
        tapGrid(R.id.grid_personal_center_tk_tools, "客服");
        assertEquals(PersonalFbActivity.class.getName(), startedClass());
        tapGrid(R.id.grid_personal_center_activity, "双 12");
        assertEquals(GoodsDetailActivity.class.getName(), startedClass());
    }

    private DialogFragment updateDialog() {
        // The update dialog is found by its tag in the fragment's child manager; the lookup
        // returns null once it is dismissed.
        return (DialogFragment) mine.getChildFragmentManager().findFragmentByTag("appUpdateRemindDialogFragment");
    }

    @Test
    public void aNewerVersionOffersAnUpdateThatDownloadsAndInstalls() {
        open(null);
        tapTool("检查更新");
        TestApi.idleUntil(() -> updateDialog() != null);
        // The stub offers version 2.0, and the dialog shows the version and notes joined by a
        // newline.
        assertEquals("2.0\n新增限时抢", ((TextView) updateDialog().getDialog().findViewById(R.id.tv_update_content)).getText().toString());
        updateDialog().getDialog().findViewById(R.id.btn_update_cancel).performClick();
        TestApi.idleUntil(() -> updateDialog() == null);

        tapTool("检查更新");
        TestApi.idleUntil(() -> updateDialog() != null);
        updateDialog().getDialog().findViewById(R.id.btn_update_confirm).performClick();
        // The first confirm starts the install only after its download finishes, hence waiting for
        // a started activity before checking the APK MIME type.
        TestApi.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", started().getType());

        tapTool("检查更新");
        TestApi.idleUntil(() -> updateDialog() != null);
        updateDialog().getDialog().findViewById(R.id.btn_update_confirm).performClick();
        // This third confirm is asserted without polling, so the install intent must start at
        // once.
        assertEquals("application/vnd.android.package-archive", started().getType());
    }

    @Test
    public void anUpToDateAppOffersNoUpdate() throws Exception {
        // A second stub server answers with the current version; the `finally` block stops it and
        // calls `restoreServer()` even if the test fails.
        ApiStubServer current = new ApiStubServer("src/test/resources/update-current.json", 0).start();
        System.setProperty(ApiHelper.SERVER_PROPERTY, current.url());
        try {
            open(null);
            tapTool("检查更新");
            // When the app is up to date it shows the toast "已是最新版本" ("already the latest
            // version") and never creates the dialog.
            TestApi.idleUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(updateDialog());
        } finally {
            current.stop();
            TestApi.restoreServer();
        }
    }
}
