/*
 * Declares two Retrofit GET endpoints: one lists the enabled share ways as a loose map, and the
 * other performs a share for an int mode id.
 */
package app.api;

import com.dorrovio.common.bean.DataBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ShareApi {
    @GET("shr/queryEnableShrWay")
    Observable<DataBean<Map<String, Object>>> getEnabledShareWays();

    @GET("shr/doShare")
    Observable<DataBean<String>> doShare(@Query("shrModeId") int shrModeId);
}
