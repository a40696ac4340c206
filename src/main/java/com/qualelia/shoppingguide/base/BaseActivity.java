package com.qualelia.shoppingguide.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 基础页面 of the app's activities: keeps its intent and page tag, shows getLayoutId() with its
 * views bound, then creates the presenter, sets the views up (initView, initEvent) and loads
 * (loadData). Its requests (compositeDisposable) end with it; it hears its views' clicks.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Intent intent;
    protected String pageTag = "";
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    public int getLayoutId() {
        return 0;
    }

    public void initPresenter() {
    }

    protected void initPageTag() {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initEvent() {
    }

    protected void loadData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        initPageTag();
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
            initPresenter();
            initView(savedInstanceState);
            initEvent();
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }
}
