/*
 * Declares a repository call that saves a share picture for one goods. The picture is sent as
 * base64 text, along with the goods sign, the goods id, a coupon flag and a type.
 */
package com.qualelia.shoppingguide.page.detail.contract;

import android.content.Context;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SaveSharePicResponse;

import io.reactivex.Observable;

public interface SharePicContract {

    interface SharePicRepository {
        Observable<BaseResult<SaveSharePicResponse>> saveSharePic(Context mContext, String goodsSign, String goodsId, String imgsBase64, String hasQuan, String type);
    }
}
