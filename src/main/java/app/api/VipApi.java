/*
 * Declares one Retrofit GET that loads the VIP page as an untyped map inside DataBean.
 */
package app.api;

import com.dorrovio.common.bean.DataBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;

public interface VipApi {
    @GET("user-vip/getUserVipPage")
    Observable<DataBean<Map<String, Object>>> getVipPage();
}
