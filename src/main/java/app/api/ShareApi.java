package app.api;

import com.dorrovio.common.bean.DataBean;

import g.a.z;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service for the share endpoints; each call returns a z that carries the server's
 * DataBean envelope.
 */
public interface ShareApi {
    @GET("shr/queryEnableShrWay")
    z<DataBean<Map<String, Object>>> getEnabledShareWays();

    @GET("shr/doShare")
    z<DataBean<String>> doShare(@Query("shrModeId") int shrModeId);
}
