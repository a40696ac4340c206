/*
 * Stand-in for Taobao's authorisation (a third-party sign-in that can't be had here): it tells the
 * user that authorisation isn't available and authorises nothing.
 */
package com.qualelia.shoppingguide.util.jump;

import android.content.Context;

import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.widget.toast.ToastUtil;

public class TaobaoAuthUtil {

    public static void authorize(Context context) {
        ToastUtil.show(context.getString(R.string.taobao_auth_unavailable));
    }
}
