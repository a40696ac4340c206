/*
 * Requests share information using only the common parameters RequestParamsUtil adds to an empty
 * map. The call runs on the IO scheduler, and the string result is delivered on the Android main
 * thread.
 */
package com.qualelia.shoppingguide.page.detail.share;

import android.content.Context;

import com.qualelia.shoppingguide.page.detail.contract.ShareInfoContract;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.RequestParamsUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class ShareInfoFetcher implements ShareInfoContract.ShareInfoRepository {
    @Override
    public Observable<BaseResult<String>> fetchShareInfo(Context mContext) {
        HashMap<String, String> params = new HashMap<>();
        return ApiHelper.INSTANCE
                .getShareInfo(RequestParamsUtil.buildParams(params, mContext.getApplicationContext()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    }
}
