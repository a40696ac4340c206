package com.qualelia.shoppingguide.page.search;

import com.qualelia.shoppingguide.base.PlainTargetActivity;

// 搜索 (a plain target here)
public class SearchActivity extends PlainTargetActivity {
}
