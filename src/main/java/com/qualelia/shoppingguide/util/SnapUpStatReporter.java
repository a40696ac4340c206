/*
 * Writes list and page scroll events to the debug log under the "stat" tag.
 */
package com.qualelia.shoppingguide.util;

import android.view.View;

import android.util.Log;

// 疯抢榜统计: analytics, logged only
public class SnapUpStatReporter {

    public static void reportListScroll(int position, String loadedCount, int standard, String pageId, String pageName,
                                        String route, String tag, View list) {
        // A line reads like "list-scroll 12/40 > 10", then the page id, name, route and tag.
        Log.d("stat", "list-scroll " + position + "/" + loadedCount + " > " + standard + " " + pageId + " " + pageName + " " + route + " " + tag);
    }

    public static void reportPageScroll(int offset, String pageType, String tag) {
        Log.d("stat", "page-scroll " + offset + " " + pageType + " " + tag);
    }
}
