/*
 * Retrofit interface whose calls each POST a form to the base URL's root path and return the
 * response as an observable.
 */
package com.qualelia.shoppingguide.net;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.SaveSharePicResponse;
import com.qualelia.shoppingguide.model.response.ResponseEveryRush;
import com.qualelia.shoppingguide.model.response.ResponseEveryRushIntentData;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

// The app's API: one address, the route in the "r" parameter
public interface ApiService {

    /**
     * Returns an io.reactivex Observable and lets Retrofit encode the field values.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<BaseResult<SaveSharePicResponse>> saveGoodsShareImg(@FieldMap Map<String, Object> params);

    // values already URL-encoded (ApiRequestUtil)
    @FormUrlEncoded
    @POST("/")
    rx.Observable<ResponseEveryRush> requestEveryRush(@FieldMap(encoded = true) Map<String, Object> params);

    /**
     * Returns an rx.Observable. Like requestEveryRush, it sends values as given, so build its map
     * with ApiRequestUtil.
     */
    @FormUrlEncoded
    @POST("/")
    rx.Observable<ResponseEveryRushIntentData> requestEveryRushIntent(@FieldMap(encoded = true) Map<String, Object> params);
}
