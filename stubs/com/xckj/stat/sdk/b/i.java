/*
 * Stand-in for an analytics SDK class known here only by its ProGuard name
 * (com.xckj.stat.sdk.b.i; no real name is known): click events and page starts and ends.
 * It only logs what it is told.
 */
package com.xckj.stat.sdk.b;

import android.content.Context;
import android.util.Log;

public class i {

    private static final String TAG = "xckj-stat";

    // a click event: its id and label
    public static void a(Context context, String eventId, String label) {
        Log.d(TAG, "event " + eventId + " " + label);
    }

    // a page starts
    public static void b(String pageName) {
        Log.d(TAG, "page start " + pageName);
    }

    // the page ends
    public static void d() {
        Log.d(TAG, "page end");
    }
}
