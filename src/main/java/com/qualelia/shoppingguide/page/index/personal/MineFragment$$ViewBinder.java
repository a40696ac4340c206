/*
 * Connects MineFragment's layout views to its fields and click methods. bind looks up each id
 * inside source through the Finder, casts the view to the field's declared type and stores it on
 * the target. For clickable ids it also attaches a debouncing listener that calls the matching
 * fragment method, so the fragment's handlers run only through these listeners. unbind clears the
 * same field references, so the fields are usable only between bind and unbind.
 */
package com.qualelia.shoppingguide.page.index.personal;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.widget.CircleImageView;
import com.qualelia.shoppingguide.widget.MyGridView;
import com.dtk.lib_view.autofit.AutofitTextView;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * T is bounded by MineFragment so bind can assign the fragment's package-private view fields and
 * call its package-private click methods directly. That access is why this binder must live in the
 * same package as the fragment.
 */
public class MineFragment$$ViewBinder<T extends MineFragment>
    implements ButterKnife.ViewBinder<T> {

    /**
     * source is the root the Finder searches and target receives every view. The anonymous
     * listeners below capture target, which is why both parameters are final.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView looks the id up in source, and the quoted text names the field in the
        // error raised when the view is absent. castView then casts to the field's type and reuses
        // that text if the cast fails. A layout without app_bar therefore stops binding here, and
        // the fields after it are left unassigned.
        target.appBarLayout = (AppBarLayout)finder.castView((View)finder.findRequiredView(source, R.id.app_bar, "field 'appBarLayout'"), R.id.app_bar, "field 'appBarLayout'");
        target.mine_topbar = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.mine_topbar, "field 'mine_topbar'"), R.id.mine_topbar, "field 'mine_topbar'");
        // When a view is both a field and a click target, it is looked up once into the local
        // view, then assigned to the field, then given its listener. The description names both
        // the field and intentSetting so an error points at either use.
        View view = (View)finder.findRequiredView(source, R.id.linear_personal_to_setting1, "field 'linear_personal_to_setting1' and method 'intentSetting'");
        target.linear_personal_to_setting1 = (LinearLayout)finder.castView(view, R.id.linear_personal_to_setting1, "field 'linear_personal_to_setting1'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession after the first,
        // so a double tap calls intentSetting once rather than opening two settings screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.intentSetting();
            }
        });
        // Plain fields follow the same find-then-cast pattern without a listener. No assignment
        // reads another field, so these statements can be reordered without changing the result.
        target.layout_content = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_content, "field 'layout_content'"), R.id.layout_content, "field 'layout_content'");
        target.linear_personal_module_user = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_personal_module_user, "field 'linear_personal_module_user'"), R.id.linear_personal_module_user, "field 'linear_personal_module_user'");
        target.layoutAuthTip = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_auth_tip, "field 'layoutAuthTip'"), R.id.layout_auth_tip, "field 'layoutAuthTip'");
        // tv_go_auth fills tvGoAuth and sends taps to toTbAuth, which chooses between
        // TaobaoAuthUtil.authorize and the login screen depending on the session.
        view = (View)finder.findRequiredView(source, R.id.tv_go_auth, "field 'tvGoAuth' and method 'toTbAuth'");
        target.tvGoAuth = (AppCompatTextView)finder.castView(view, R.id.tv_go_auth, "field 'tvGoAuth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toTbAuth();
            }
        });
        target.rv_mine_hot_proxy_area = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rv_mine_hot_proxy_area, "field 'rv_mine_hot_proxy_area'"), R.id.rv_mine_hot_proxy_area, "field 'rv_mine_hot_proxy_area'");
        // These three AutofitTextView fields hold the day, month and last-month figures that
        // MineFragment.updateEarningsView writes.
        target.tv_today_predict = (AutofitTextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_today_predict, "field 'tv_today_predict'"), R.id.tv_today_predict, "field 'tv_today_predict'");
        target.tv_month_predict = (AutofitTextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_month_predict, "field 'tv_month_predict'"), R.id.tv_month_predict, "field 'tv_month_predict'");
        target.tv_last_month_predict = (AutofitTextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_last_month_predict, "field 'tv_last_month_predict'"), R.id.tv_last_month_predict, "field 'tv_last_month_predict'");
        target.layout_user_info = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_user_info, "field 'layout_user_info'"), R.id.layout_user_info, "field 'layout_user_info'");
        target.tv_user_alias = (AppCompatTextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_user_alias, "field 'tv_user_alias'"), R.id.tv_user_alias, "field 'tv_user_alias'");
        target.tv_mine_title = (AppCompatTextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_mine_title, "field 'tv_mine_title'"), R.id.tv_mine_title, "field 'tv_mine_title'");
        // The login/register text is both a field, so refreshUserInfo can show or hide it, and a
        // click target that calls toLogin.
        view = (View)finder.findRequiredView(source, R.id.tv_personal_login_register, "field 'tv_personal_login_register' and method 'toLogin'");
        target.tv_personal_login_register = (TextView)finder.castView(view, R.id.tv_personal_login_register, "field 'tv_personal_login_register'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toLogin();
            }
        });
        // The field gridPersonalCenterTkService is bound to grid_personal_center_tk_tools, so
        // field name and id differ. Search by id when tracing this grid in the layout.
        // linearPersonalCenterTkServiceBase below follows the same pattern.
        target.gridPersonalCenterTkService = (MyGridView)finder.castView((View)finder.findRequiredView(source, R.id.grid_personal_center_tk_tools, "field 'gridPersonalCenterTkService'"), R.id.grid_personal_center_tk_tools, "field 'gridPersonalCenterTkService'");
        target.gridPersonalCenterActivity = (MyGridView)finder.castView((View)finder.findRequiredView(source, R.id.grid_personal_center_activity, "field 'gridPersonalCenterActivity'"), R.id.grid_personal_center_activity, "field 'gridPersonalCenterActivity'");
        target.gridPersonalCenterTools = (MyGridView)finder.castView((View)finder.findRequiredView(source, R.id.grid_personal_center_tools, "field 'gridPersonalCenterTools'"), R.id.grid_personal_center_tools, "field 'gridPersonalCenterTools'");
        target.linearPersonalCenterTkServiceBase = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_personal_center_tk_tools_base, "field 'linearPersonalCenterTkServiceBase'"), R.id.linear_personal_center_tk_tools_base, "field 'linearPersonalCenterTkServiceBase'");
        target.linearPersonalCenterActivityBase = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_personal_center_activity_base, "field 'linearPersonalCenterActivityBase'"), R.id.linear_personal_center_activity_base, "field 'linearPersonalCenterActivityBase'");
        target.linearPersonalCenterToolsBase = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_personal_center_tools_base, "field 'linearPersonalCenterToolsBase'"), R.id.linear_personal_center_tools_base, "field 'linearPersonalCenterToolsBase'");
        target.linear_personal_center_config_act_base = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_personal_center_config_act_base, "field 'linear_personal_center_config_act_base'"), R.id.linear_personal_center_config_act_base, "field 'linear_personal_center_config_act_base'");
        target.linear_personal_center_proxy_config = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_personal_center_proxy_config, "field 'linear_personal_center_proxy_config'"), R.id.linear_personal_center_proxy_config, "field 'linear_personal_center_proxy_config'");
        target.tv_tip2 = (AppCompatTextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_tip2, ""), R.id.tv_tip2, "");
        // layout_invite_copy is kept as a field so showTopUser can toggle it, and tapping it calls
        // copyCode to copy the current invite code.
        view = (View)finder.findRequiredView(source, R.id.layout_invite_copy, "field 'layout_invite_copy' and method 'copyCode'");
        target.layout_invite_copy = (LinearLayout)finder.castView(view, R.id.layout_invite_copy, "field 'layout_invite_copy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.copyCode();
            }
        });
        target.tv_invite_code = (AppCompatTextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_invite_code, "field 'tv_invite_code'"), R.id.tv_invite_code, "field 'tv_invite_code'");
        // layout_invite_input shows only when the user has no invite code. Its click goes to
        // toInvite, which opens the code entry screen or the login screen.
        view = (View)finder.findRequiredView(source, R.id.layout_invite_input, "field 'layout_invite_input' and method 'toInvite'");
        target.layout_invite_input = (LinearLayout)finder.castView(view, R.id.layout_invite_input, "field 'layout_invite_input'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toInvite();
            }
        });
        target.img_personal_center_config_act = (SuperDraweeView)finder.castView((View)finder.findRequiredView(source, R.id.img_personal_center_config_act, "field 'img_personal_center_config_act'"), R.id.img_personal_center_config_act, "field 'img_personal_center_config_act'");
        target.img_personal_center_proxy_config = (SuperDraweeView)finder.castView((View)finder.findRequiredView(source, R.id.img_personal_center_proxy_config, "field 'img_personal_center_proxy_config'"), R.id.img_personal_center_proxy_config, "field 'img_personal_center_proxy_config'");
        target.tv_money_can_get = (AppCompatTextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_money_can_get, "field 'tv_money_can_get'"), R.id.tv_money_can_get, "field 'tv_money_can_get'");
        target.tv_mine_settle_date = (AppCompatTextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_mine_settle_date, "field 'tv_mine_settle_date'"), R.id.tv_mine_settle_date, "field 'tv_mine_settle_date'");
        target.tv_user_level = (AppCompatTextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_user_level, "field 'tv_user_level'"), R.id.tv_user_level, "field 'tv_user_level'");
        target.skeleton_root = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.skeleton_root, "field 'skeleton_root'"), R.id.skeleton_root, "field 'skeleton_root'");
        target.img_personal_user_logo = (CircleImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_personal_user_logo, "field 'img_personal_user_logo'"), R.id.img_personal_user_logo, "field 'img_personal_user_logo'");
        // ll_mine_earning and tv_check_settle_date, bound further down, both call
        // toEarningsDetail, so either area opens the same earnings screen.
        view = (View)finder.findRequiredView(source, R.id.ll_mine_earning, "field 'll_mine_earning' and method 'toEarningsDetail'");
        target.ll_mine_earning = (LinearLayout)finder.castView(view, R.id.ll_mine_earning, "field 'll_mine_earning'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toEarningsDetail();
            }
        });
        ((View)finder.findRequiredView(source, R.id.layout_with_draw_now, "method 'toWithDraw'")).setOnClickListener(new DebouncingOnClickListener() {
            // The last three ids have click methods but no field. They are looked up only to
            // attach a listener, so nothing for them appears in unbind. This one routes taps on
            // layout_with_draw_now to toWithDraw.
            @Override
            public void doClick(View v) {
                target.toWithDraw();
            }
        });
        ((View)finder.findRequiredView(source, R.id.tv_check_settle_date, "method 'toEarningsDetail'")).setOnClickListener(new DebouncingOnClickListener() {
            // Second route into toEarningsDetail, this time from the settle-date link.
            @Override
            public void doClick(View v) {
                target.toEarningsDetail();
            }
        });
        ((View)finder.findRequiredView(source, R.id.linear_personal_to_setting, "method 'intentSetting'")).setOnClickListener(new DebouncingOnClickListener() {
            // linear_personal_to_setting shares intentSetting with linear_personal_to_setting1
            // bound earlier, so the settings screen opens from either id.
            @Override
            public void doClick(View v) {
                target.intentSetting();
            }
        });
    }

    /**
     * Resets to null every field that bind assigned, 35 in all, so the fragment stops holding the
     * view hierarchy. Any fragment code that reads these fields after unbind sees null.
     */
    @Override
    public void unbind(T target) {
        target.appBarLayout = null;
        target.mine_topbar = null;
        target.linear_personal_to_setting1 = null;
        target.layout_content = null;
        target.linear_personal_module_user = null;
        target.layoutAuthTip = null;
        target.tvGoAuth = null;
        target.rv_mine_hot_proxy_area = null;
        target.tv_today_predict = null;
        target.tv_month_predict = null;
        target.tv_last_month_predict = null;
        target.layout_user_info = null;
        target.tv_user_alias = null;
        target.tv_mine_title = null;
        target.tv_personal_login_register = null;
        target.gridPersonalCenterTkService = null;
        target.gridPersonalCenterActivity = null;
        target.gridPersonalCenterTools = null;
        target.linearPersonalCenterTkServiceBase = null;
        target.linearPersonalCenterActivityBase = null;
        target.linearPersonalCenterToolsBase = null;
        target.linear_personal_center_config_act_base = null;
        target.linear_personal_center_proxy_config = null;
        target.tv_tip2 = null;
        target.layout_invite_copy = null;
        target.tv_invite_code = null;
        target.layout_invite_input = null;
        target.img_personal_center_config_act = null;
        target.img_personal_center_proxy_config = null;
        target.tv_money_can_get = null;
        target.tv_mine_settle_date = null;
        target.tv_user_level = null;
        target.skeleton_root = null;
        target.img_personal_user_logo = null;
        target.ll_mine_earning = null;
    }
}
