package com.qualelia.shoppingguide.page.favorite;

import com.qualelia.shoppingguide.base.PlainTargetActivity;

// 我的收藏 (a plain target here)
public class CollectGoodsListActivity extends PlainTargetActivity {
}
