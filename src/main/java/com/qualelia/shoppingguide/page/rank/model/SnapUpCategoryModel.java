/*
 * Fetches the ranking categories from the snap-up categories endpoint for
 * SnapUpCategoryPresenterImpl.
 */
package com.qualelia.shoppingguide.page.rank.model;

import android.content.Context;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SnapUpCategoryEntityPhp;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.RequestParamsUtil;
import com.qualelia.shoppingguide.page.rank.contract.SnapUpCategoryContract;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

public class SnapUpCategoryModel implements SnapUpCategoryContract.CategoryModel {

    @Override
    public Observable<BaseResult<List<SnapUpCategoryEntityPhp>>> requestCategories(Context context) {
        // The empty map means RequestParamsUtil supplies every parameter.
        return ApiHelper.INSTANCE.getSnapUpCategories(RequestParamsUtil.buildParams(new HashMap<>(), context));
    }
}
