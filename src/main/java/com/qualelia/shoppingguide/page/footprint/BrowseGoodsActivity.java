package com.qualelia.shoppingguide.page.footprint;

import com.qualelia.shoppingguide.base.PlainTargetActivity;

// 足迹 (a plain target here)
public class BrowseGoodsActivity extends PlainTargetActivity {
}
