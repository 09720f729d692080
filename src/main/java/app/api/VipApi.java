package app.api;

import com.dorrovio.common.bean.DataBean;

import g.a.z;

import java.util.Map;

import retrofit2.http.GET;

/**
 * The VIP page payload is an untyped map, so callers must cast each value they read.
 */
public interface VipApi {
    @GET("user-vip/getUserVipPage")
    z<DataBean<Map<String, Object>>> getVipPage();
}
