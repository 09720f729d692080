/*
 * Declares parameterless Retrofit GET endpoints that load home-page data; five of them decode into
 * the same IndexBean shape, and only initialize decodes into InitBean.
 */
package app.api;

import com.dorrovio.common.bean.DataBean;
import com.dorrovio.common.bean.IndexBean;
import com.dorrovio.common.bean.InitBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface IndexApi {
    @GET("index/getWphInitData")
    Observable<DataBean<IndexBean>> getWphInitData();

    @GET("index/getPddInitData")
    Observable<DataBean<IndexBean>> getPddInitData();

    @GET("index/selectZtw")
    Observable<DataBean<IndexBean>> selectZtw();

    @GET("index/getJdInitData")
    Observable<DataBean<IndexBean>> getJdInitData();

    @GET("index/init")
    Observable<DataBean<IndexBean>> loadIndex();

    @GET("index/initialize")
    Observable<DataBean<InitBean>> initialize();
}
