/*
 * Fetches one goods' comments by its id and hands the response to the attached view's
 * showComments.
 */
package com.qualelia.shoppingguide.page.comments.presenter;

import android.content.Context;

import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_net.api.ApiHelper;
import com.dtk.lib_net.params.RequestParamsUtil;
import com.qualelia.shoppingguide.page.comments.contract.CommentsContract;

import java.util.HashMap;
import java.util.Map;

public class CommentsPresenter extends BasePresenter<CommentsContract.CommentsView> {

    // 商品评论 of one goods
    public void loadComments(Context context, String tbId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", tbId);
        // The callback reads getView() only when the response arrives, not when the request
        // starts. Only the success path is given here, and BasePresenter's request handles the
        // rest.
        request(ApiHelper.INSTANCE.getGoodsComments(RequestParamsUtil.buildParams(params, context.getApplicationContext())),
                response -> getView().showComments(response));
    }
}
