/* Stand-in for flexbox's JustifyContent (com.google.android:flexbox, not served here). */
package com.google.android.flexbox;

public class JustifyContent {
    public static final int FLEX_START = 0;
}
