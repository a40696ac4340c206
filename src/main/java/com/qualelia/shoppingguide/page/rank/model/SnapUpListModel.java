/*
 * Fetches one category's ranking list, sending the given page id under the "id" key along with the
 * common parameters RequestParamsUtil adds to the map.
 */
package com.qualelia.shoppingguide.page.rank.model;

import android.content.Context;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.RequestParamsUtil;
import com.qualelia.shoppingguide.page.rank.contract.SnapUpListContract;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

public class SnapUpListModel implements SnapUpListContract.SnapUpListModel {

    @Override
    public Observable<BaseResult<SnapUpListItemEntityPhp>> requestSnapUpList(Context context, String pageId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", pageId);
        return ApiHelper.INSTANCE.getSnapUpList(RequestParamsUtil.buildParams(params, context));
    }
}
