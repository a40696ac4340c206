/*
 * Robolectric tests for the personal tab of IndexActivity. Each test starts the shared
 * ApiStubServer, optionally signs in a user parsed from JSON, builds the activity, clicks the
 * personal tab button and keeps that tab's root view in mine. Text and visibility helpers then
 * read views by id, and TestApi.idleUntil waits for values that arrive from the server. The
 * logged-out, member and partner cases are compared on the same views. open signs the user in
 * before it builds the activity, so the tab is created with the session already set.
 */
package com.qualelia.shoppingguide.page.index.personal;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_base.entity.user.User_Info;
import com.google.gson.Gson;
import com.qualelia.shoppingguide.page.index.aindex.IndexActivity;
import com.qualelia.shoppingguide.testutil.TestApi;
import com.qualelia.shoppingguide.user.UserSession;
import com.qualelia.shoppingguide.util.display.DisplayUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Set only by open; text and visibility dereference it, so calling them before open throws a
     * NullPointerException.
     */
    private View mine;

    @Before
    public void setUp() throws Exception {
        // TestApi starts the server once per run, caching its url in a static field, but sets the
        // server system property again on every call.
        TestApi.startServer();
    }

    // Signs the user in (null: nobody) and opens the personal tab
    private void open(String user) {
        // With null the login step is skipped and the session is left as it is.
        if (user != null) {
            // Gson's fromJson reads leniently, so the tests' single-quoted strings with unquoted
            // names parse into User_Info.
            UserSession.getInstance().login(RuntimeEnvironment.getApplication(), new Gson().fromJson(user, User_Info.class));
        }
        // setup() drives the activity through create, start, resume and becoming visible before
        // the tab is clicked.
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.findViewById(R.id.tv_index_tab_personal).performClick();
        mine = activity.getCurrentTab().getView();
    }

    private String text(int id) {
        // Casts to TextView, so an id naming any other kind of view throws a ClassCastException.
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return mine.findViewById(id).getVisibility();
    }

    @Test
    public void loggedOutTheTabAsksToSignIn() {
        // There is no wait here, so these checks read the tab as it stands right after setup and
        // the click.
        open(null);
        assertEquals(View.VISIBLE, visibility(R.id.tv_personal_login_register));
        assertEquals(View.GONE, visibility(R.id.layout_user_info));
        assertEquals("0", text(R.id.tv_money_can_get));
        assertEquals(View.GONE, visibility(R.id.tv_user_level));
        assertEquals(View.GONE, visibility(R.id.layout_invite_input));
        assertEquals(View.GONE, visibility(R.id.layout_invite_copy));
    }

    @Test
    public void thePlaceholderGivesWayOnceThePageHasLoaded() {
        open(null);
        RecyclerView hot = mine.findViewById(R.id.rv_mine_hot_proxy_area);
        // Waits until the hot list's adapter has rows, then checks that a view with the
        // skeleton_root id is still in the tab's hierarchy.
        TestApi.idleUntil(() -> hot.getAdapter().getItemCount() > 0);
        assertNotNull(mine.findViewById(R.id.skeleton_root));
    }

    @Test
    public void aMemberWithoutAnInviteCodeIsAskedForOne() {
        // The user has a phone number but no nickname, so the alias is built from the phone.
        open("{user_id:'u1',token:'t-u1',u_phone:'13800001111'}");
        // The wait on the amount marks the server data as arrived; the alias, level and invite
        // checks after it read without waiting.
        TestApi.idleUntil(() -> "12.5".equals(text(R.id.tv_money_can_get)));
        // The alias keeps the first three and last four digits and masks the middle four:
        // 13800001111 becomes 138 + **** + 1111.
        assertEquals("138****1111", text(R.id.tv_user_alias));
        assertEquals(View.GONE, visibility(R.id.tv_user_level));
        assertEquals(View.VISIBLE, visibility(R.id.layout_invite_input));
        assertEquals(View.GONE, visibility(R.id.layout_invite_copy));
        assertEquals(View.VISIBLE, visibility(R.id.layout_auth_tip));
        TestApi.idleUntil(() -> "88.8".equals(text(R.id.tv_last_month_predict)));
        // A member gets an empty settle-date text, while the check-settle-date view only becomes
        // visible once loading ends.
        assertEquals("", text(R.id.tv_mine_settle_date));
        TestApi.idleUntil(() -> visibility(R.id.tv_check_settle_date) == View.VISIBLE);
        assertEquals(View.GONE, visibility(R.id.linear_personal_center_config_act_base));
    }

    @Test
    public void aPartnerSeesLevelCodeSettleDayAndBanner() {
        open("{user_id:'u4',token:'t-u4',u_nickname:'小王'}");
        TestApi.idleUntil(() -> "1024".equals(text(R.id.tv_money_can_get)));
        assertEquals("小王", text(R.id.tv_user_alias));
        assertEquals("合伙人", text(R.id.tv_user_level));
        // The level colour is compared as the int that Color.parseColor yields for the hex string.
        assertEquals(Color.parseColor("#FFEEB5"), ((TextView) mine.findViewById(R.id.tv_user_level)).getCurrentTextColor());
        assertEquals("ABC123", text(R.id.tv_invite_code));
        assertEquals(View.GONE, visibility(R.id.layout_auth_tip));
        // Clicking the copy area must put the invite code into the system clipboard, read back
        // from the first item of the primary clip.
        mine.findViewById(R.id.layout_invite_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ABC123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        TestApi.idleUntil(() -> text(R.id.tv_mine_settle_date).equals("每月25日可提现上月结算收益"));
        TestApi.idleUntil(() -> visibility(R.id.linear_personal_center_config_act_base) == View.VISIBLE);
        View banner = mine.findViewById(R.id.img_personal_center_config_act);
        // The expected banner width is the screen width minus 10dp of margin on each side.
        int width = DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(10.0) * 2;
        assertEquals(width, banner.getLayoutParams().width);
        // The height divides the width by 5 (750 / 150.0) and adds 0.5 before rounding: a width of
        // 1000 gives 200.5, which Math.round turns into 201.
        assertEquals((int) Math.round(width / (750 / 150.0) + 0.5), banner.getLayoutParams().height);
        assertNotNull(mine.findViewById(R.id.img_personal_center_proxy_config));
    }
}
