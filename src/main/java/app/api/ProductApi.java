/*
 * Declares Retrofit endpoints for product catalogues, shop pages, favourites and flash-sale data,
 * each wrapped in an RxJava Observable of DataBean. Most listing calls page with pageNum and
 * pageSize and return a PageBean. The invalid-show and guess-like calls instead page with a
 * BigInteger field in a form-encoded POST and return ProductsBean. Favourites are added with a
 * form POST and removed by posting a list of ids as the request body.
 */
package app.api;

import com.dorrovio.common.bean.DataBean;
import com.dorrovio.common.bean.PageBean;
import com.dorrovio.common.bean.product.ProductBean;
import com.dorrovio.common.bean.product.ProductType;
import com.dorrovio.common.bean.product.mall.MiaoshaTypesBean;
import com.dorrovio.common.bean.product.mall.ProductsBean;
import com.dorrovio.common.bean.product.mall.StoreInfoBean;

import io.reactivex.Observable;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ProductApi {
    @GET("product/selectProductType")
    Observable<DataBean<ArrayList<ProductType>>> getProductTypes(@Query("type") int type);

    @GET("product/selectBaoKuanList")
    Observable<DataBean<PageBean<ProductBean>>> getBaoKuanList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * The shop is identified here by sellerId, whereas getShopProducts names its parameter shopId;
     * both also send the int type.
     */
    @GET("product/getShopInfo")
    Observable<DataBean<StoreInfoBean>> getShopInfo(@Query("type") int type, @Query("sellerId") String sellerId);

    @GET("product/getShopLists")
    Observable<DataBean<PageBean<ProductBean>>> getShopProducts(@Query("type") int type, @Query("shopId") String shopId, @Query("sort") String sort, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * type is a String here, unlike the int type used by most other methods in this interface, so
     * passing null omits it.
     */
    @GET("product/selectSeckillDate")
    Observable<DataBean<MiaoshaTypesBean>> getSeckillDates(@Query("type") String type);

    @GET("product/selectDezqProduct")
    Observable<DataBean<PageBean<ProductBean>>> getDezqProducts(@Query("sort") String sort, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * from is a boxed Integer, so null drops it from the query, while type is a primitive and
     * always sent.
     */
    @GET("product/selectProductDetails")
    Observable<DataBean<ProductBean>> getProductDetails(@Query("productId") String productId, @Query("type") int type, @Query("from") Integer from);

    @FormUrlEncoded
    @POST("product/addFavorite")
    Observable<DataBean> addFavorite(@Field("productNo") String productNo, @Field("productDetails") String productDetail);

    @GET("product/selectRelated")
    Observable<DataBean<ArrayList<ProductBean>>> getRelatedProducts(@Query("productId") String productId, @Query("relatedVal") String relatedVal, @Query("type") int type);

    @GET("product/selectHqgProduct")
    Observable<DataBean<PageBean<ProductBean>>> getHqgProducts(@Query("sort") String sort, @Query("jt") String jt, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * isCoupon is a boolean, so Retrofit writes it as true or false, while either price bound can
     * be left out by passing null.
     */
    @GET("product/selectTypeProducts")
    Observable<DataBean<PageBean<ProductBean>>> getTypeProducts(@Query("cid") String cid, @Query("q") String query, @Query("sort") String sort, @Query("isCoupon") boolean isCoupon, @Query("minprice") String minPrice, @Query("maxprice") String maxPrice, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * page is a BigInteger form field that Retrofit converts to its decimal text, so page numbers
     * are not bound to int range.
     */
    @FormUrlEncoded
    @POST("product/invalid-show")
    Observable<DataBean<ProductsBean>> getInvalidShowProducts(@Field("product_id") String productId, @Field("page") BigInteger page);

    /**
     * All four form fields are optional in the sense that a null value is dropped from the body
     * instead of being sent empty.
     */
    @FormUrlEncoded
    @POST("product/guess-like")
    Observable<DataBean<ProductsBean>> getGuessLikeProducts(@Field("page") BigInteger page, @Field("device_type") String device_type, @Field("device") String device, @Field("sort") String sort);

    @POST("product/deleteFavorite")
    Observable<DataBean> deleteFavorites(@Body List<String> ids);

    @GET("product/selectTmcsProduct")
    Observable<DataBean<PageBean<ProductBean>>> getTmcsProducts(@Query("sort") String sort, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("product/select99zqProduct")
    Observable<DataBean<PageBean<ProductBean>>> get99zqProducts(@Query("cid") String cid, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("product/selectTmgjProduct")
    Observable<DataBean<PageBean<ProductBean>>> getTmgjProducts(@Query("sort") String sort, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("product/selectSeckillProduct")
    Observable<DataBean<PageBean<ProductBean>>> getSeckillProducts(@Query("hourType") String hourType, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);
}
