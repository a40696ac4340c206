/*
 * Builds request parameters, fires the personal tab's network calls and passes each result to the
 * attached view. The user's profile and earnings load only when signed in. Three entry groups come
 * from one entries endpoint, told apart by an "area" value. The tool list comes from three
 * parallel resource arrays, not the network. Banners use their own subscription, which fetches on
 * the io scheduler, delivers on the main thread and drops the result once the view has detached.
 */
package com.qualelia.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.dataoke.shoppingguide.app552419.R;
import com.dtk.lib_base.entity.PersonalToolsBean;
import com.dtk.lib_base.entity.ResponseSearchBanner;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.RequestParamsUtil;
import com.qualelia.shoppingguide.page.index.personal.contract.IndexPersonalContract;
import com.qualelia.shoppingguide.user.UserSession;
import com.qualelia.shoppingguide.widget.toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

// 我的: the user, earnings, banners, entries, tools and update check of the personal tab
public class IndexPersonalPresenter extends BasePresenter<IndexPersonalContract.IView> {

    /**
     * Adds the one pair only when a name is given, so null for both yields just the common
     * parameters from RequestParamsUtil.
     */
    private static Map<String, String> params(Context context, String name, String value) {
        Map<String, String> params = new HashMap<>();
        if (name != null) {
            params.put(name, value);
        }
        return RequestParamsUtil.buildParams(params, context);
    }

    // The signed-in user's profile, then earnings
    public void loadUserInfo(Context context) {
        // Signed out, neither request is made, so the view keeps the user and earnings it showed
        // before.
        if (UserSession.getInstance().isLogin(context)) {
            request(ApiHelper.INSTANCE.getMineTopUser(params(context, null, null)), user -> getView().showTopUser(user));
            request(ApiHelper.INSTANCE.getMineEarnings(params(context, null, null)), earnings -> getView().showEarnings(earnings));
        }
    }

    private void banner(Observable<ResponseSearchBanner> request, Consumer<ResponseSearchBanner> onBanner) {
        // The fetch runs on io and the callback on the main thread because it touches views; the
        // subscription joins the presenter's others through addDisposable.
        addDisposable(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(banner -> {
                    // A banner arriving after detach is dropped, so onBanner can call getView()
                    // unchecked; an error is only printed and the old banner stays.
                    if (isViewAttached()) {
                        onBanner.accept(banner);
                    }
                }, Throwable::printStackTrace));
    }

    // The top banner for members (0) or for proxies (1)
    public void loadBanner(Context context, int type) {
        // The type travels as a string under "type", e.g. 1 goes out as "1".
        banner(ApiHelper.INSTANCE.getMineTopBanner(params(context, "type", String.valueOf(type))), banner -> getView().showTopBanner(banner));
    }

    public void loadProxyBanner(Context context) {
        banner(ApiHelper.INSTANCE.getMineProxyBanner(params(context, null, null)), banner -> getView().showProxyBanner(banner));
    }

    public void loadHotProxy(Context context) {
        // The same entries endpoint serves three sections; only the "area" value differs, here
        // "hot".
        request(ApiHelper.INSTANCE.getMineEntries(params(context, "area", "hot")), entries -> getView().showHotProxy(entries));
    }

    public void loadTkService(Context context) {
        request(ApiHelper.INSTANCE.getMineEntries(params(context, "area", "tk")), entries -> getView().showTkServiceList(entries));
    }

    public void loadActivityList(Context context) {
        request(ApiHelper.INSTANCE.getMineEntries(params(context, "area", "activity")), entries -> getView().showActivityList(entries));
    }

    // What the other loads on showing the tab leave out: the activity entries
    public void refreshData(Context context) {
        loadActivityList(context);
    }

    // 常用工具, from res/values/strings.xml
    public ArrayList<PersonalToolsBean> getToolsList(Context context) {
        Resources resources = context.getResources();
        String[] names = resources.getStringArray(R.array.personal_tool_names);
        int[] types = resources.getIntArray(R.array.personal_tool_types);
        String[] values = resources.getStringArray(R.array.personal_tool_values);
        ArrayList<PersonalToolsBean> tools = new ArrayList<>();
        // The loop is bounded by names, so the types and values arrays must be at least as long or
        // the index overruns; position i pairs names[i], types[i] and values[i].
        for (int i = 0; i < names.length; i++) {
            tools.add(new PersonalToolsBean(names[i], types[i], values[i]));
        }
        return tools;
    }

    // A newer version than this one shows the update dialog; none says the app is up to date
    public void checkUpdate(Activity activity, IndexPersonalContract.IView view, int versionCode, String channel) {
        // The version code goes through the helper, then the channel is put into the returned map,
        // so both travel with the common parameters.
        Map<String, String> params = params(activity, "version_code", String.valueOf(versionCode));
        params.put("channel", channel);
        addDisposable(ApiHelper.INSTANCE.checkUpdate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The dialog needs code 0, data and a strictly higher latest code: running 12,
                    // a latest of 13 opens it, while 12 or no data shows the up-to-date toast. A
                    // failed request only prints its error and shows neither. The result goes to
                    // the view passed in, not getView().
                    if (result.getCode() == 0 && result.getData() != null && result.getData().getLatest_version_code() > versionCode) {
                        view.showUpdateDialog(result.getData());
                    } else {
                        ToastUtil.show(activity.getString(R.string.update_up_to_date));
                    }
                }, Throwable::printStackTrace));
    }
}
