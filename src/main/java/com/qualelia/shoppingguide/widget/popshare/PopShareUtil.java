/*
 * Shows a full-width white popup at the bottom of the anchor's window holding one text row;
 * tapping the row closes the popup and opens the system chooser to send the app's share text as
 * plain text.
 */
package com.qualelia.shoppingguide.widget.popshare;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dataoke.shoppingguide.app552419.R;

public class PopShareUtil {

    // 推荐好友: a popup whose tap shares the app's recommendation text
    public static PopupWindow showSharePopup(Activity activity, View anchor) {
        TextView share = new TextView(activity);
        share.setText(R.string.share_app_to_friend);
        share.setGravity(Gravity.CENTER);
        share.setBackgroundColor(Color.WHITE);
        share.setPadding(0, 40, 0, 40);
        // Passing true makes the popup focusable; it is returned so the caller can dismiss it as
        // well.
        PopupWindow popup = new PopupWindow(share, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        share.setOnClickListener(v -> {
            // The popup is dismissed before the chooser starts so it is no longer showing when the
            // chooser opens.
            popup.dismiss();
            activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_text)), activity.getString(R.string.share_app_to_friend)));
        });
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        return popup;
    }
}
