/*
 * Declares the repository that supplies share statistics and a paged share history, each as an
 * Observable of a BaseResult wrapper.
 */
package com.qualelia.shoppingguide.page.detail.contract;

import android.content.Context;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.ShareGoodsStatitasRespionse;
import com.dtk.lib_base.entity.ShareHistoryListResponse;

import io.reactivex.Observable;

public interface ShareHistoryContract {

    interface ShareHistoryRepository {
        Observable<BaseResult<ShareGoodsStatitasRespionse>> fetchShareStatistics(Context mContext);

        /**
         * Filters the history by status and time, and returns the page chosen by pageNumber.
         */
        Observable<BaseResult<ShareHistoryListResponse>> fetchShareHistory(Context mContext, String status, String time, int pageNumber);
    }
}
