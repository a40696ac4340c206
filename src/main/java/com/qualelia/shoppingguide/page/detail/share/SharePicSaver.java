package com.qualelia.shoppingguide.page.detail.share;

import android.content.Context;

import com.qualelia.shoppingguide.net.ApiServiceFactory;
import com.qualelia.shoppingguide.page.detail.contract.SharePicContract;
import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SaveSharePicResponse;
import com.dtk.lib_net.params.RequestParamsUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class SharePicSaver implements SharePicContract.SharePicRepository {
    @Override
    public Observable<BaseResult<SaveSharePicResponse>> saveSharePic(Context mContext, String goodsSign, String goodsId, String imgsBase64, String hasQuan, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", "details/save-goods-share-img");
        params.put("goodsid", goodsId);
        params.put("id", goodsSign);
        params.put("imgs", imgsBase64);
        params.put("type", type);
        params.put("has_quan", hasQuan);
        // Uses a service from ApiServiceFactory at a fixed base address rather than
        // ApiHelper.INSTANCE, and passes the context to buildObjectParams as given. The request
        // runs on the IO scheduler and the result arrives on the main thread.
        return ApiServiceFactory.create("https://mapi.shop.example/")
                .saveGoodsShareImg(RequestParamsUtil.buildObjectParams(params, mContext))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
