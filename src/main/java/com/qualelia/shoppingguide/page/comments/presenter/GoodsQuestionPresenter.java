/*
 * Fetches the questions asked about one goods, by its id, and hands the response to the attached
 * view's showQuestions.
 */
package com.qualelia.shoppingguide.page.comments.presenter;

import android.content.Context;

import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.RequestParamsUtil;
import com.qualelia.shoppingguide.page.comments.contract.GoodsQuestionContract;

import java.util.HashMap;
import java.util.Map;

public class GoodsQuestionPresenter extends BasePresenter<GoodsQuestionContract.GoodsQuestionView> {

    // 问大家: the questions buyers asked about one goods
    public void loadQuestions(Context context, String tbId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", tbId);
        // Same shape as the comments presenter. The id is the only param set here, and the
        // callback reads getView() only when the response arrives.
        request(ApiHelper.INSTANCE.getGoodsQuestions(RequestParamsUtil.buildParams(params, context.getApplicationContext())),
                response -> getView().showQuestions(response));
    }
}
