/*
 * Opens the 新手教程 screen; newIntent gives an explicit intent for this PlainTargetActivity subclass,
 * its only member.
 */
package com.qualelia.shoppingguide.page.index.shogakuin;

import android.content.Context;
import android.content.Intent;

import com.qualelia.shoppingguide.base.PlainTargetActivity;

// 新手教程 (a plain target here)
public class NewCourseActivity extends PlainTargetActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, NewCourseActivity.class);
    }
}
