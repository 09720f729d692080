/*
 * Declares Retrofit endpoints that fetch product lists for search, free items, channels, clipboard
 * text and URL lookups, each as an RxJava Observable over DataBean. Paged GETs take pageNum and
 * pageSize and return PageBean, while getXuanpinProducts posts a BigInteger page as a form field
 * and gets a plain ArrayList back.
 */
package app.api;

import com.dorrovio.common.bean.DataBean;
import com.dorrovio.common.bean.PageBean;
import com.dorrovio.common.bean.PowerBean;
import com.dorrovio.common.bean.YQFBean;
import com.dorrovio.common.bean.jump.CommonJumpBean;
import com.dorrovio.common.bean.product.ProductBean;

import io.reactivex.Observable;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ProductListApi {

    /**
     * This POST declares no body or parameters, so Retrofit sends it with an empty body.
     */
    @POST("yiqifa/index")
    Observable<DataBean<YQFBean>> getYiqifaIndex();

    @GET("product/selectFree")
    Observable<DataBean<PageBean<ProductBean>>> getFreeProducts(@Query("mallType") int mallType, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * isCoupon is an int here rather than a boolean as in ProductApi.getTypeProducts, so it
     * reaches the server as a number.
     */
    @GET("product/selectSearchProduct")
    Observable<DataBean<PageBean<ProductBean>>> searchProducts(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("type") int type, @Query("q") String query, @Query("sort") String sort, @Query("isCoupon") int isCoupon, @Query("from") String from);

    /**
     * This method and getProductListByKeyword call the same selectProductList path but send
     * different query sets: this one sends device fields, the other cid, keyword and sortType.
     */
    @GET("product/selectProductList")
    Observable<DataBean<PageBean<ProductBean>>> getProductList(@Query("viewPosition") int viewPosition, @Query("deviceValue") String deviceValue, @Query("deviceType") String deviceType, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * The Java parameter sort is sent as sortType, and null cid or keyword values are omitted.
     */
    @GET("product/selectProductList")
    Observable<DataBean<PageBean<ProductBean>>> getProductListByKeyword(@Query("viewPosition") int viewPosition, @Query("cid") String cid, @Query("keyword") String keyword, @Query("sortType") String sort, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("product/selectRechargeChannel")
    Observable<DataBean<List<PowerBean>>> getRechargeChannels(@Query("searchKey") String searchKey);

    @GET("product/selectJrtmProduct")
    Observable<DataBean<PageBean<ProductBean>>> getJrtmProducts(@Query("type") String type, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("product/xuanpin")
    Observable<DataBean<ArrayList<ProductBean>>> getXuanpinProducts(@Field("page") BigInteger page, @Field("type") String type, @Field("tag") String tag);

    @GET("index/selectShopPlatform")
    Observable<DataBean<List<CommonJumpBean>>> getShopPlatforms();

    /**
     * The clipboard text goes out as the q query, which Retrofit URL-encodes, so spaces and
     * symbols in it survive the trip.
     */
    @GET("product/getClipboardInfo")
    Observable<DataBean<ProductBean>> getClipboardProduct(@Query("q") String data);

    @GET("product/getFetchByUrl")
    Observable<DataBean<ProductBean>> getFetchProduct(@Query("url") String url);
}
