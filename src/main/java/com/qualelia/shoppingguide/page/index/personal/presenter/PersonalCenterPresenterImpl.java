/*
 * Drives the older personal-center view by reaching into its widgets through the view's getters.
 * init wires click targets and attaches three empty grid adapters. refresh must run after init
 * because it fills those adapters through loadGrid. It also toggles the signed-in and signed-out
 * widgets and loads points, avatar and top banner. Network results reach widgets only through the
 * request helper or the banner subscription, and all of these share one CompositeDisposable.
 */
package com.qualelia.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_base.app.AppInfoUtil;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.entity.ResponseSearchBanner;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.RequestParamsUtil;
import com.qualelia.shoppingguide.page.favorite.CollectGoodsListActivity;
import com.qualelia.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.qualelia.shoppingguide.page.index.personal.IndexPersonalCenterView;
import com.qualelia.shoppingguide.page.index.personal.adapter.ActivityGridAdapter;
import com.qualelia.shoppingguide.page.index.personal.adapter.TkServiceGridAdapter;
import com.qualelia.shoppingguide.page.order.OrderListActivity;
import com.qualelia.shoppingguide.page.personal.login.LoginActivity;
import com.qualelia.shoppingguide.user.UserSession;
import com.qualelia.shoppingguide.util.jump.link.JumpLinkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

// 个人中心 (the older page): the user, sign-in, points and the entry grids
public class PersonalCenterPresenterImpl implements PersonalCenterPresenter {

    /**
     * Supplies every widget and the host activity; the presenter keeps no widget references of its
     * own.
     */
    private final IndexPersonalCenterView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private TkServiceGridAdapter tkServiceAdapter;
    private ActivityGridAdapter activityAdapter;
    /**
     * The tools grid reuses the tk-service adapter class; all three adapters stay null until init
     * runs.
     */
    private TkServiceGridAdapter toolsAdapter;

    public PersonalCenterPresenterImpl(IndexPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public void init() {
        Activity activity = view.getHostActivity();
        // Login always opens; orders and favourites go through startSignedIn, while the footprint
        // page opens with no sign-in check.
        view.getTvPersonalLoginRegister().setOnClickListener(v -> activity.startActivity(LoginActivity.newIntent(activity)));
        view.getLinearToMyOrder().setOnClickListener(v -> startSignedIn(OrderListActivity.newIntent(activity)));
        view.getLinearToCollect().setOnClickListener(v -> startSignedIn(new Intent(activity, CollectGoodsListActivity.class)));
        view.getLinearToFootprint().setOnClickListener(v -> activity.startActivity(new Intent(activity, BrowseGoodsActivity.class)));
        tkServiceAdapter = new TkServiceGridAdapter(activity, new ArrayList<>());
        activityAdapter = new ActivityGridAdapter(activity, new ArrayList<>());
        view.getGridPersonalCenterTkTools().setAdapter(tkServiceAdapter);
        view.getGridPersonalCenterActivity().setAdapter(activityAdapter);
        toolsAdapter = new TkServiceGridAdapter(activity, new ArrayList<>());
        view.getGridPersonalCenterTools().setAdapter(toolsAdapter);
    }

    private <T> void request(Observable<BaseResult<T>> request, Consumer<T> onData) {
        // Delivery is gated on the host activity being non-null, through the condition handed to
        // BasePresenter.requestWhile.
        disposables.add(BasePresenter.requestWhile(() -> view.getHostActivity() != null, request, onData));
    }

    private void startSignedIn(Intent intent) {
        Activity activity = view.getHostActivity();
        // Signed out, the login page opens in place of the target and the target intent is not
        // passed on, so the user must tap again after signing in.
        activity.startActivity(UserSession.getInstance().isLogin(activity) ? intent : LoginActivity.newIntent(activity));
    }

    @Override
    public void refresh() {
        Activity activity = view.getHostActivity();
        boolean login = UserSession.getInstance().isLogin(activity);
        // Signed in hides the login prompt and shows the points and sign-in areas; signed out
        // reverses all three.
        view.getTvPersonalLoginRegister().setVisibility(login ? View.GONE : View.VISIBLE);
        view.getLinearPersonalPointInfo().setVisibility(login ? View.VISIBLE : View.GONE);
        view.getRelativeSignBase().setVisibility(login ? View.VISIBLE : View.GONE);
        // the user's avatar (its default where the profile has none) and top banner, as the personal tab shows them
        int defaultAvatar = AppInfoUtil.useDefaultAvatar(activity) ? R.mipmap.ic_default_avater : R.mipmap.icon;
        if (login) {
            // Points fill three counters; having signed today shows the signed-in row and hides
            // the reminder, otherwise the reverse.
            request(ApiHelper.INSTANCE.getMinePoints(RequestParamsUtil.buildParams(new HashMap<>(), activity)), points -> {
                view.getTvPersonalModulePointInfoNum().setText(String.valueOf(points.getNum()));
                view.getTvPersonalModulePointInfoEstimateThisMonth().setText(String.valueOf(points.getThis_month()));
                view.getTvPersonalModulePointInfoEstimateLastMonth().setText(String.valueOf(points.getLast_month()));
                view.getLinearPersonalSignIn().setVisibility(points.isSigned_today() ? View.VISIBLE : View.GONE);
                view.getLinearNotSignRemind().setVisibility(points.isSigned_today() ? View.GONE : View.VISIBLE);
            });
            request(ApiHelper.INSTANCE.getMineTopUser(RequestParamsUtil.buildParams(new HashMap<>(), activity)), user -> {
                Glide.with(activity).load(user.getImg()).placeholder(defaultAvatar).into(view.getImgPersonalUserLogo());
                // Identities above 1 get the proxy banner: identity 2 asks for type 1, identity 0
                // or 1 for type 0.
                loadTopBanner(user.getIdentity() > 1 ? 1 : 0);
            });
        } else {
            // Without a profile, the default image itself is loaded instead of serving as a
            // placeholder, and the members' banner 0 is asked for.
            Glide.with(activity).load(defaultAvatar).into(view.getImgPersonalUserLogo());
            loadTopBanner(0);
        }
        // The three grids load whether or not the user is signed in, and each callback needs its
        // adapter from init.
        loadGrid("tk", tkServiceAdapter, view.getLinearPersonalCenterTkToolsBase());
        // activityAdapter fits loadGrid's TkServiceGridAdapter parameter, so ActivityGridAdapter
        // has to be that type or a subclass of it.
        loadGrid("activity", activityAdapter, view.getLinearPersonalCenterActivityBase());
        loadGrid("tools", toolsAdapter, view.getLinearPersonalCenterToolsBase());
    }

    private void loadGrid(String area, TkServiceGridAdapter adapter, View base) {
        Map<String, String> params = new HashMap<>();
        params.put("area", area);
        // Each response replaces the grid's items and its click listener. The listener captures
        // this response's list, so a tap at position p passes entry p's jump and name to
        // JumpLinkUtil.jumpWithName. An empty list hides the section's base.
        request(ApiHelper.INSTANCE.getMineEntries(RequestParamsUtil.buildParams(params, view.getHostActivity())), entries -> {
            adapter.refreshData(entries);
            adapter.setOnItemClickListener((v, position) ->
                    JumpLinkUtil.jumpWithName(entries.get(position).getJump(), "", entries.get(position).getName(), view.getHostActivity()));
            base.setVisibility(entries.isEmpty() ? View.GONE : View.VISIBLE);
        });
    }

    // The top banner for members (0) or for proxies (1): hidden without a picture; a tap opens its jump
    private void loadTopBanner(int type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        disposables.add(ApiHelper.INSTANCE.getMineTopBanner(RequestParamsUtil.buildParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(banner -> {
                    // A non-zero status or code, or a missing host activity, leaves the banner
                    // area as it was.
                    if (banner.getStatus() != 0 || banner.getCode() != 0 || view.getHostActivity() == null) {
                        return;
                    }
                    List<ResponseSearchBanner.DataBean> data = banner.getData();
                    // Only the first banner is used, and only when its picture is non-empty; an
                    // empty list or blank picture hides the area.
                    boolean shown = data != null && !data.isEmpty() && !TextUtils.isEmpty(data.get(0).getPic());
                    view.getLinearPersonalCenterConfigActBase().setVisibility(shown ? View.VISIBLE : View.GONE);
                    if (shown) {
                        // Drawn with a 10.0 corner radius; the tap opens the first banner's jump.
                        ImageLoader.with(view.getHostActivity()).loadRoundImage(data.get(0).getPic(), view.getImgPersonalCenterConfigAct(), 10.0f);
                        view.getImgPersonalCenterConfigAct().setOnClickListener(v -> JumpLinkUtil.jump(data.get(0).getJump(), "", view.getHostActivity()));
                    }
                }, Throwable::printStackTrace));
    }
}
