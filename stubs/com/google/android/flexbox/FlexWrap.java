/* Stand-in for flexbox's FlexWrap (com.google.android:flexbox, not served here). */
package com.google.android.flexbox;

public class FlexWrap {
    public static final int NOWRAP = 0;
    public static final int WRAP = 1;
}
