/*
 * Copies text to the system clipboard through the app's context, so callers need no context of
 * their own.
 */
package com.qualelia.shoppingguide.util.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.qualelia.shoppingguide.ShoppingGuideApp;

public class ClipboardUtil {

    // 复制到剪贴板
    public static void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) ShoppingGuideApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Labelled "text" as plain text, and replaces whatever was on the clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
