/*
 * Groups unrelated Retrofit endpoints for sharing, coupon links, banners, notices, logging,
 * parameters and likes. Every method except getProductShareInfo returns an RxJava Observable; that
 * one returns a Flowable, so callers consume it with backpressure-aware operators. Reads go out as
 * GETs with query parameters, and the two writes are form-encoded POSTs.
 */
package app.api;

import com.dorrovio.common.bean.CouponBean;
import com.dorrovio.common.bean.DataBean;
import com.dorrovio.common.bean.ShareBean;
import com.dorrovio.common.bean.jump.CommonJumpBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MiscApi {
    /**
     * Any of the five String queries passed as null is omitted, but type is a primitive int, so
     * some value is always sent.
     */
    @GET("shr/getProductShareInfo")
    Flowable<DataBean<ShareBean>> getProductShareInfo(@Query("productId") String productId,
                                                 @Query("itemUrl") String itemUrl,
                                                 @Query("productTitle") String productTitle,
                                                 @Query("productPic") String productPic,
                                                 @Query("couponUrl") String couponUrl,
                                                 @Query("type") int type);

    @GET("authorize/checkPddAuthorize")
    Observable<DataBean<Map<String, Object>>> checkPddAuthorize();

    @GET("flash-banner/selectListNotice")
    Observable<DataBean<List<CommonJumpBean>>> getNoticeList(@Query("viewPosition") int viewPosition);

    /**
     * getBannerList takes a boxed Integer, so viewPosition can be left out entirely by passing
     * null, unlike getNoticeList and getWindowList, whose int positions are always sent.
     */
    @GET("flash-banner/selectListBanner")
    Observable<DataBean<List<CommonJumpBean>>> getBannerList(@Query("viewPosition") Integer viewPosition);

    @GET("shr/getShortUrl")
    Observable<DataBean<String>> getShortUrl(@Query("url") String url);

    /**
     * type and businessType are always sent as ints, while any of the four String parameters
     * passed as null is dropped from the URL.
     */
    @GET("product/getCouponUrl")
    Observable<DataBean<CouponBean>> getCouponUrl(@Query("productId") String productId,
                                         @Query("type") int type,
                                         @Query("businessType") int businessType,
                                         @Query("itemUrl") String itemUrl,
                                         @Query("couponUrl") String couponUrl,
                                         @Query("pddChannelType") String pddChannelType);

    @FormUrlEncoded
    @POST("daily/record-task")
    Observable<DataBean> recordDailyTask(@Field("task_type") String taskType, @Field("type") String type);

    @GET("authorize/getRedirectUrl")
    Observable<DataBean<String>> getRedirectUrl();

    @GET("flash-banner/selectWindowList")
    Observable<DataBean<List<CommonJumpBean>>> getWindowList(@Query("viewPosition") int viewPosition);

    @GET("log/saveCommonLog")
    Observable<DataBean<Object>> saveCommonLog(@Query("type") Integer type);

    @GET("sys-param/getParamValue")
    Observable<DataBean<String>> getParamValue(@Query("code") String code);

    /**
     * key and remark go out as query strings, and a null remark is left out.
     */
    @GET("appClick/onEvent")
    Observable<DataBean<Object>> onEvent(@Query("key") String key, @Query("remark") String remark);

    @GET("shr/shr-api/getShareUrl")
    Observable<DataBean<String>> getShareUrl();

    /**
     * The id is sent as a form field in the POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("post/like")
    Observable<DataBean> likePost(@Field("id") String id);
}
