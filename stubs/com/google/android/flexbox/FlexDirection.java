/* Stand-in for flexbox's FlexDirection (com.google.android:flexbox, not served here). */
package com.google.android.flexbox;

public class FlexDirection {
    public static final int ROW = 0;
}
