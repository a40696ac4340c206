/*
 * Tests the personal center fragment, shown through `Hosts.show` with user u4 logged in before the
 * fragment is created. The tests check the points figure and sign-in views filled from the server,
 * the tool, service and banner sections, and a reload when the fragment is hidden and shown again
 * after the session changes to u1. Other tests check clicks on tool items and on the banner, the
 * header fading in on scroll, and the settings row.
 */
package com.qualelia.shoppingguide.page.index.personal;

import android.view.View;
import android.widget.GridView;

import com.dtk.lib_base.entity.user.User_Info;
import com.google.gson.Gson;
import com.qualelia.shoppingguide.page.personal.invite.InviteActivity;
import com.qualelia.shoppingguide.page.personal.setting.PersonalFbActivity;
import com.qualelia.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.qualelia.shoppingguide.page.web.WebViewNativeActivity;
import com.qualelia.shoppingguide.testutil.Hosts;
import com.qualelia.shoppingguide.testutil.TestApi;
import com.qualelia.shoppingguide.user.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalCenterFragmentTest {

    private IndexPersonalCenterFragment center;

    @Before
    public void show() throws Exception {
        TestApi.startServer();
        // Logging in before the fragment is shown makes its first load use u4's session.
        UserSession.getInstance().login(RuntimeEnvironment.getApplication(), new Gson().fromJson("{user_id:'u4',token:'t-u4'}", User_Info.class));
        center = Hosts.show(IndexPersonalCenterFragment.newInstance("personal"));
    }

    @Test
    public void itFillsFromTheServerAndRefreshesWhenShownAgain() {
        // The stub answers 8800 points for u4, and 1200 for u1 after the switch further down.
        TestApi.idleUntil(() -> "8800".contentEquals(center.getTvPersonalModulePointInfoNum().getText()));
        assertEquals(View.VISIBLE, center.getLinearPersonalSignIn().getVisibility());
        assertEquals(View.GONE, center.getTvPersonalLoginRegister().getVisibility());
        TestApi.idleUntil(() -> center.getLinearPersonalCenterTkToolsBase().getVisibility() == View.VISIBLE);
        assertEquals(2, center.getGridPersonalCenterTkTools().getAdapter().getCount());

        UserSession.getInstance().login(center.getActivity(), new Gson().fromJson("{user_id:'u1',token:'t-u1'}", User_Info.class));
        // Hiding and then showing runs the fragment's show-time reload, which reads the session
        // now set to u1.
        center.onHiddenChanged(true);
        center.onHiddenChanged(false);
        TestApi.idleUntil(() -> "1200".contentEquals(center.getTvPersonalModulePointInfoNum().getText()));
        assertEquals(View.VISIBLE, center.getLinearNotSignRemind().getVisibility());
    }

    private String started() {
        return shadowOf(center.getActivity()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aToolTapReachesItsScreenAndTheUsersBannerShowsAndOpensItsJump() {
        TestApi.idleUntil(() -> center.getLinearPersonalCenterToolsBase().getVisibility() == View.VISIBLE
                && center.getLinearPersonalCenterConfigActBase().getVisibility() == View.VISIBLE);
        GridView tools = center.getGridPersonalCenterTools();
        assertEquals(4, tools.getAdapter().getCount());
        // `getView` with a null convert view builds a fresh item view, and clicking it runs the
        // listener the adapter set. Positions 1 and 3 lead to feedback and invite.
        tools.getAdapter().getView(1, null, tools).performClick();
        assertEquals(PersonalFbActivity.class.getName(), started());
        tools.getAdapter().getView(3, null, tools).performClick();
        assertEquals(InviteActivity.class.getName(), started());
        center.getImgPersonalCenterConfigAct().performClick();
        assertEquals(WebViewNativeActivity.class.getName(), started());
    }

    @Test
    public void scrollingFadesTheHeaderInAndTheSettingsRowOpensSettings() {
        // The header and settings row are read as fields of the fragment rather than through
        // getters.
        View header = center.linear_personal_title_base;
        // The header starts fully transparent; a delta of 0 demands exactly 0.
        assertEquals(0f, header.getAlpha(), 0f);
        // Scrolling can only change the header once the content is taller than the scroll view,
        // hence the height check before `scrollTo`.
        TestApi.idleUntil(() -> center.getLinearPersonalCenterActivityBase().getVisibility() == View.VISIBLE
                && center.getScrollPersonal().getChildAt(0).getHeight() > center.getScrollPersonal().getHeight());
        center.getScrollPersonal().scrollTo(0, 60);
        // A 60-pixel scroll is enough to raise the header alpha above 0.
        assertTrue(header.getAlpha() > 0f);
        center.linear_personal_to_setting.performClick();
        assertEquals(UserSettingNewActivity.class.getName(),
                shadowOf(center.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
