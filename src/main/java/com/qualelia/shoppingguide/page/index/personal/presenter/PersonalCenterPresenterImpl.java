package com.qualelia.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.RequestParamsUtil;
import com.qualelia.shoppingguide.page.favorite.CollectGoodsListActivity;
import com.qualelia.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.qualelia.shoppingguide.page.index.personal.IndexPersonalCenterView;
import com.qualelia.shoppingguide.page.index.personal.adapter.ActivityGridAdapter;
import com.qualelia.shoppingguide.page.index.personal.adapter.TkServiceGridAdapter;
import com.qualelia.shoppingguide.page.index.personal.adapter.ToolsGridAdapter;
import com.qualelia.shoppingguide.page.order.OrderListActivity;
import com.qualelia.shoppingguide.page.personal.login.LoginActivity;
import com.qualelia.shoppingguide.user.UserSession;
import com.qualelia.shoppingguide.util.jump.link.JumpLinkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

// 个人中心 (the older page): the user, sign-in, points and the entry grids
public class PersonalCenterPresenterImpl implements PersonalCenterPresenter {

    private final IndexPersonalCenterView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private TkServiceGridAdapter tkServiceAdapter;
    private ActivityGridAdapter activityAdapter;

    public PersonalCenterPresenterImpl(IndexPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public void init() {
        Activity activity = view.getHostActivity();
        view.getTvPersonalLoginRegister().setOnClickListener(v -> activity.startActivity(LoginActivity.newIntent(activity)));
        view.getLinearToMyOrder().setOnClickListener(v -> startSignedIn(OrderListActivity.newIntent(activity)));
        view.getLinearToCollect().setOnClickListener(v -> startSignedIn(new Intent(activity, CollectGoodsListActivity.class)));
        view.getLinearToFootprint().setOnClickListener(v -> activity.startActivity(new Intent(activity, BrowseGoodsActivity.class)));
        tkServiceAdapter = new TkServiceGridAdapter(activity, new ArrayList<>());
        activityAdapter = new ActivityGridAdapter(activity, new ArrayList<>());
        view.getGridPersonalCenterTkTools().setAdapter(tkServiceAdapter);
        view.getGridPersonalCenterActivity().setAdapter(activityAdapter);
        view.getGridPersonalCenterTools().setAdapter(new ToolsGridAdapter(activity, new IndexPersonalPresenter().getToolsList(activity)));
        view.getLinearPersonalCenterToolsBase().setVisibility(View.VISIBLE);
    }

    private void startSignedIn(Intent intent) {
        Activity activity = view.getHostActivity();
        activity.startActivity(UserSession.getInstance().isLogin(activity) ? intent : LoginActivity.newIntent(activity));
    }

    @Override
    public void refresh() {
        Activity activity = view.getHostActivity();
        boolean login = UserSession.getInstance().isLogin(activity);
        view.getTvPersonalLoginRegister().setVisibility(login ? View.GONE : View.VISIBLE);
        view.getLinearPersonalPointInfo().setVisibility(login ? View.VISIBLE : View.GONE);
        view.getRelativeSignBase().setVisibility(login ? View.VISIBLE : View.GONE);
        if (login) {
            disposables.add(ApiHelper.INSTANCE.getMinePoints(RequestParamsUtil.buildParams(new HashMap<>(), activity))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if (result.getCode() == 0 && view.getHostActivity() != null) {
                            view.getTvPersonalModulePointInfoNum().setText(String.valueOf(result.getData().getNum()));
                            view.getTvPersonalModulePointInfoEstimateThisMonth().setText(String.valueOf(result.getData().getThis_month()));
                            view.getTvPersonalModulePointInfoEstimateLastMonth().setText(String.valueOf(result.getData().getLast_month()));
                            view.getLinearPersonalSignIn().setVisibility(result.getData().isSigned_today() ? View.VISIBLE : View.GONE);
                            view.getLinearNotSignRemind().setVisibility(result.getData().isSigned_today() ? View.GONE : View.VISIBLE);
                        }
                    }, Throwable::printStackTrace));
        }
        loadGrid("tk", tkServiceAdapter, view.getLinearPersonalCenterTkToolsBase());
        loadGrid("activity", activityAdapter, view.getLinearPersonalCenterActivityBase());
    }

    private void loadGrid(String area, TkServiceGridAdapter adapter, View base) {
        Map<String, String> params = new HashMap<>();
        params.put("area", area);
        disposables.add(ApiHelper.INSTANCE.getMineEntries(RequestParamsUtil.buildParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    List<PersonalTkConfigBean> entries = result.getData();
                    if (result.getCode() == 0 && view.getHostActivity() != null) {
                        adapter.refreshData(entries);
                        adapter.setOnItemClickListener((v, position) ->
                                JumpLinkUtil.jumpWithName(entries.get(position).getJump(), "", entries.get(position).getName(), view.getHostActivity()));
                        base.setVisibility(entries.isEmpty() ? View.GONE : View.VISIBLE);
                    }
                }, Throwable::printStackTrace));
    }
}
