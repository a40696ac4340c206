/*
 * Provides the data calls behind the share history screen: overall share statistics, and one page
 * of history entries filtered by status and date. It also supplies a fixed list of status labels.
 * Both requests build their parameters with RequestParamsUtil, run on the IO scheduler and deliver
 * results on the Android main thread.
 */
package com.qualelia.shoppingguide.page.detail.share;

import android.content.Context;

import com.qualelia.shoppingguide.page.detail.contract.ShareHistoryContract;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.ShareGoodsStatitasRespionse;
import com.dtk.lib_base.entity.ShareHistoryListResponse;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.RequestParamsUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ShareHistoryModel implements ShareHistoryContract.ShareHistoryRepository {
    @Override
    public Observable<BaseResult<ShareGoodsStatitasRespionse>> fetchShareStatistics(Context mContext) {
        // The statistics call sends only the common parameters RequestParamsUtil adds to an empty
        // map.
        HashMap<String, String> params = new HashMap<>();
        return ApiHelper.INSTANCE
                .getShareGoodsStatistics(RequestParamsUtil.buildParams(params, mContext.getApplicationContext()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<ShareHistoryListResponse>> fetchShareHistory(Context mContext, String status, String time, int pageNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("date", time);
        params.put("status", status);
        // The page number and the page size go out as decimal strings. The caller chooses the
        // page, but the size is always 10.
        params.put("pageNo", String.format(Locale.CHINESE, "%d", pageNumber));
        params.put("pageSize", String.format(Locale.CHINESE, "%d", 10));
        return ApiHelper.INSTANCE
                .getShareHistoryList(RequestParamsUtil.buildParams(params, mContext.getApplicationContext()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Returns a new list on each call, with labels in display order: all statuses, settled,
     * expired, paid, credited.
     */
    public List<String> getStatusOptions() {
        List<String> options = new ArrayList<>();
        options.add("全部状态");
        options.add("已结算");
        options.add("已失效");
        options.add("已付款");
        options.add("已到账");
        return options;
    }
}
