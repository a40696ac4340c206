/*
 * Shows a short toast on the application context, so callers need no Activity; a null message
 * falls back to the done string just as an empty one does.
 */
package com.qualelia.shoppingguide.widget.toast;

import android.text.TextUtils;
import android.widget.Toast;

import com.dataoke.shoppingguide.app552419.R;
import com.qualelia.shoppingguide.ShoppingGuideApp;

public class ToastUtil {

    // 提示; an empty message says it is done
    public static void show(String message) {
        Toast.makeText(ShoppingGuideApp.getContext(),
                TextUtils.isEmpty(message) ? ShoppingGuideApp.getContext().getString(R.string.toast_done) : message, Toast.LENGTH_SHORT).show();
    }
}
