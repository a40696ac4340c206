package com.qualelia.shoppingguide.base;

import android.support.v7.app.AppCompatActivity;

// 基础页面 of the app's activities
public class BaseActivity extends AppCompatActivity {
}
