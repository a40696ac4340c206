/*
 * Turns a JumpBean into navigation. Its type picks a web page, a goods detail, an in-app page from
 * PAGES, or an outside link, and its value is the address, goods id or page name. jumpWithName
 * fills in a missing title first; jump only reorders the arguments. Unknown types and unlisted
 * page names do nothing.
 */
package com.qualelia.shoppingguide.util.jump.link;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dtk.lib_base.entity.JumpBean;
import com.qualelia.shoppingguide.model.IntentGoodsDetailBean;
import com.qualelia.shoppingguide.page.personal.invite.InviteActivity;
import com.qualelia.shoppingguide.page.personal.setting.PersonalFbActivity;
import com.qualelia.shoppingguide.page.web.WebViewNativeActivity;
import com.qualelia.shoppingguide.util.navigation.GoodsDetailNavigator;

import java.util.HashMap;
import java.util.Map;

/**
 * 跳转: from a JumpBean to the screen it names. Type 1 a web address, 2 a goods (its id), 4 a page
 * of the app (by name), 15 an address opened outside the app.
 */
public class JumpLinkUtil {

    public static final int TYPE_WEB = 1;
    public static final int TYPE_GOODS = 2;
    public static final int TYPE_PAGE = 4;
    public static final int TYPE_REMOTE = 15;

    /**
     * Names a page jump's value may take; any other name is ignored.
     */
    private static final Map<String, Class<?>> PAGES = new HashMap<>();

    static {
        PAGES.put("CustomerService", PersonalFbActivity.class);
        PAGES.put("Invite", InviteActivity.class);
    }

    public static void startJump(Context context, JumpBean jump, String from) {
        String value = jump.getJump_value();
        switch (jump.getJump_type()) {
            case TYPE_WEB:
                // The title goes along as "intent_title" for the web screen.
                context.startActivity(WebViewNativeActivity.newIntent(context, value).putExtra("intent_title", jump.getJump_title()));
                break;
            case TYPE_GOODS:
                IntentGoodsDetailBean goods = new IntentGoodsDetailBean();
                goods.setId(value);
                // from is kept as the goods' event route.
                goods.setEventRoute(from);
                GoodsDetailNavigator.toGoodsDetail(context, goods);
                break;
            case TYPE_PAGE:
                if (PAGES.containsKey(value)) {
                    context.startActivity(new Intent(context, PAGES.get(value)));
                }
                break;
            case TYPE_REMOTE:
                // Opens in whatever app on the device handles the address, such as a browser.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(value)));
                break;
            default:
                break;
        }
    }

    // The jump titled with the entry's name where it has no title of its own
    public static void jumpWithName(JumpBean jump, String from, String name, Context context) {
        // Written into the bean itself, so the caller's bean keeps the name as its title
        // afterwards.
        if (TextUtils.isEmpty(jump.getJump_title())) {
            jump.setJump_title(name);
        }
        startJump(context, jump, from);
    }

    public static void jump(JumpBean jump, String from, Context context) {
        startJump(context, jump, from);
    }
}
