package com.qualelia.shoppingguide.page.personal.setting;

import com.qualelia.shoppingguide.base.PlainTargetActivity;

// 设置 (a plain target here)
public class UserSettingNewActivity extends PlainTargetActivity {
}
