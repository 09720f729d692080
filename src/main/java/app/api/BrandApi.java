/*
 * Declares Retrofit endpoints for brand data. Each call returns an RxJava Observable that sends
 * its GET only when subscribed and yields the response wrapped in DataBean. The list and product
 * calls page their results through pageNum and pageSize.
 */
package app.api;

import com.dorrovio.common.bean.DataBean;
import com.dorrovio.common.bean.PageBean;
import com.dorrovio.common.bean.product.BrandIndexBean;
import com.dorrovio.common.bean.product.BrandInfo;
import com.dorrovio.common.bean.product.BrandType;
import com.dorrovio.common.bean.product.ProductBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BrandApi {
    @GET("brand/initBrand")
    Observable<DataBean<BrandIndexBean>> initBrand();
    /**
     * Because type is a boxed Integer, passing null makes Retrofit drop the type parameter from
     * the query string rather than send it.
     */
    @GET("brand/selectBrandType")
    Observable<DataBean<ArrayList<BrandType>>> getBrandTypes(@Query("type") Integer type);
    /**
     * A null keyword is left out of the request, whereas pageNum and pageSize are primitives and
     * are always sent.
     */
    @GET("brand/selectBrandList")
    Observable<DataBean<PageBean<BrandInfo>>> getBrandList(@Query("type") Integer type,
                                                         @Query("keyword") String keyword,
                                                         @Query("pageNum") int pageNum,
                                                         @Query("pageSize") int pageSize);
    @GET("brand/selectBrandProduct")
    Observable<DataBean<PageBean<ProductBean>>> getBrandProducts(@Query("brandId") String brandId,
                                                        @Query("pageNum") int pageNum,
                                                        @Query("pageSize") int pageSize);
    @GET("brand/selectHotBrandList")
    Observable<DataBean<List<BrandInfo>>> getHotBrandList(@Query("type") Integer type);
}
