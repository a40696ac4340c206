/*
 * Declares the app's GET endpoints for Retrofit. Each method sends its map as URL query parameters
 * and returns an RxJava 2 Observable; nothing is sent until it is subscribed, and each
 * subscription sends a new request. A null key or value in the map makes Retrofit fail the
 * request. Paths are relative, so they join the base URL the service was built with. Every call
 * but the two banner ones wraps its answer in BaseResult, where code 0 means success.
 */
package com.dtk.lib_net.api;

import com.dtk.lib_base.entity.BaseResult;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.entity.ProxyMineEarningsModel;
import com.dtk.lib_base.entity.ProxyMineTopUserModel;
import com.dtk.lib_base.entity.ResponseSearchBanner;
import com.qualelia.shoppingguide.model.db.Update_Info_Bean;
import com.qualelia.shoppingguide.page.index.personal.bean.PersonalPoints;
import com.dtk.lib_base.entity.SnapUpCategoryEntityPhp;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.qualelia.shoppingguide.page.brand.bean.BrandListItemData;
import com.qualelia.shoppingguide.model.db.Today_Classify;
import com.qualelia.shoppingguide.page.index.home.bean.FloatAd;
import com.qualelia.shoppingguide.page.index.home.bean.GoodsPage;
import com.qualelia.shoppingguide.page.index.home.bean.HomeColumn;
import com.qualelia.shoppingguide.page.index.home.bean.HomeConfig;
import com.qualelia.shoppingguide.page.index.nine.bean.NineNavigation;
import com.dtk.lib_base.entity.ShareGoodsStatitasRespionse;
import com.dtk.lib_base.entity.ShareHistoryListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * Totals of successful shares and the points they earned.
     */
    @GET("share/statistics")
    Observable<BaseResult<ShareGoodsStatitasRespionse>> getShareGoodsStatistics(@QueryMap Map<String, String> params);

    /**
     * total in the answer counts all matching records, not only the records on this page.
     */
    @GET("share/history")
    Observable<BaseResult<ShareHistoryListResponse>> getShareHistoryList(@QueryMap Map<String, String> params);

    /**
     * data is a bare string, which Gson reads from a JSON string value.
     */
    @GET("share/info")
    Observable<BaseResult<String>> getShareInfo(@QueryMap Map<String, String> params);

    /**
     * Comments and questions share one answer type: keywords plus entries.
     */
    @GET("goods/comments")
    Observable<BaseResult<GoodsDCommentsResponse>> getGoodsComments(@QueryMap Map<String, String> params);

    @GET("goods/questions")
    Observable<BaseResult<GoodsDCommentsResponse>> getGoodsQuestions(@QueryMap Map<String, String> params);

    @GET("snapup/categories")
    Observable<BaseResult<List<SnapUpCategoryEntityPhp>>> getSnapUpCategories(@QueryMap Map<String, String> params);

    /**
     * One ranking, where deadline and server time are both in seconds.
     */
    @GET("snapup/list")
    Observable<BaseResult<SnapUpListItemEntityPhp>> getSnapUpList(@QueryMap Map<String, String> params);

    @GET("brand/list")
    Observable<BaseResult<List<BrandListItemData>>> getBrandList(@QueryMap Map<String, String> params);

    @GET("home/columns")
    Observable<BaseResult<List<HomeColumn>>> getHomeColumns(@QueryMap Map<String, String> params);

    @GET("home/config")
    Observable<BaseResult<HomeConfig>> getHomeConfig(@QueryMap Map<String, String> params);

    @GET("home/pick")
    Observable<BaseResult<List<NormGoodsBean>>> getHomePick(@QueryMap Map<String, String> params);

    @GET("home/category")
    Observable<BaseResult<GoodsPage>> getCategoryGoods(@QueryMap Map<String, String> params);

    /**
     * data is a boxed Integer, so it comes through as null, not 0, when the answer has no data.
     */
    @GET("message/unread")
    Observable<BaseResult<Integer>> getUnreadMessageCount(@QueryMap Map<String, String> params);

    @GET("home/classify")
    Observable<BaseResult<List<Today_Classify>>> getTodayClassify(@QueryMap Map<String, String> params);

    @GET("home/float-ad")
    Observable<BaseResult<FloatAd>> getFloatAd(@QueryMap Map<String, String> params);

    @GET("nine/navigation")
    Observable<BaseResult<NineNavigation>> getNineNavigation(@QueryMap Map<String, String> params);

    @GET("nine/goods")
    Observable<BaseResult<List<NormGoodsBean>>> getNineGoods(@QueryMap Map<String, String> params);

    @GET("nine/topic")
    Observable<BaseResult<List<NormGoodsBean>>> getNineTopic(@QueryMap Map<String, String> params);

    @GET("mine/user")
    Observable<BaseResult<ProxyMineTopUserModel>> getMineTopUser(@QueryMap Map<String, String> params);

    @GET("mine/earnings")
    Observable<BaseResult<ProxyMineEarningsModel>> getMineEarnings(@QueryMap Map<String, String> params);

    /**
     * Not wrapped in BaseResult, so BasePresenter.request and requestWhile, which take BaseResult
     * observables, can't take it. The subscriber reads status and code itself.
     */
    @GET("mine/banner/top")
    Observable<ResponseSearchBanner> getMineTopBanner(@QueryMap Map<String, String> params);

    @GET("mine/banner/proxy")
    Observable<ResponseSearchBanner> getMineProxyBanner(@QueryMap Map<String, String> params);

    /**
     * The personal tab's grid entries, each with its text, icon and where it leads.
     */
    @GET("mine/entries")
    Observable<BaseResult<ArrayList<PersonalTkConfigBean>>> getMineEntries(@QueryMap Map<String, String> params);

    @GET("app/update")
    Observable<BaseResult<Update_Info_Bean>> checkUpdate(@QueryMap Map<String, String> params);

    @GET("mine/points")
    Observable<BaseResult<PersonalPoints>> getMinePoints(@QueryMap Map<String, String> params);
}
