package com.qualelia.shoppingguide.page.personal.setting;

import com.qualelia.shoppingguide.base.PlainTargetActivity;

// 意见反馈 (a plain target here)
public class PersonalFbActivity extends PlainTargetActivity {
}
