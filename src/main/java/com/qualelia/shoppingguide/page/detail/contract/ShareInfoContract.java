/*
 * Declares a repository call that fetches share info as a BaseResult holding a single string.
 */
package com.qualelia.shoppingguide.page.detail.contract;

import android.content.Context;

import com.dtk.lib_base.entity.BaseResult;

import io.reactivex.Observable;

public interface ShareInfoContract {

    interface ShareInfoRepository {
        Observable<BaseResult<String>> fetchShareInfo(Context mContext);
    }
}
