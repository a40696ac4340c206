package com.qualelia.shoppingguide.base;

// An activity made of fragment pages
public class BaseFgActivity extends BaseActivity {
}
