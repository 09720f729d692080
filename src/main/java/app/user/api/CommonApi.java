/*
 * Retrofit builds the implementation of this interface; the single GET returns an Observable that
 * emits the DataBean-wrapped Category list once subscribed.
 */
package app.user.api;

import com.dorrovio.common.bean.DataBean;
import com.dorrovio.mall.activity.Category;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * Retrofit service for the Vipshop mall's categories (each with its classify id and banner).
 */
public interface CommonApi {
    @GET("product/selectCategories")
    Observable<DataBean<List<Category>>> categories();
}
