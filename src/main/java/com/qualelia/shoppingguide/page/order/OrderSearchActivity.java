package com.qualelia.shoppingguide.page.order;

import com.qualelia.shoppingguide.base.PlainTargetActivity;

// 查找订单 (a plain target here)
public class OrderSearchActivity extends PlainTargetActivity {
}
