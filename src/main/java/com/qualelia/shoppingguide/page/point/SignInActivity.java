package com.qualelia.shoppingguide.page.point;

import com.qualelia.shoppingguide.base.PlainTargetActivity;

// 签到 (a plain target here)
public class SignInActivity extends PlainTargetActivity {
}
