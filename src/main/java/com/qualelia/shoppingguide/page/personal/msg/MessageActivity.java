package com.qualelia.shoppingguide.page.personal.msg;

import com.qualelia.shoppingguide.base.PlainTargetActivity;

// 消息 (a plain target here)
public class MessageActivity extends PlainTargetActivity {
}
