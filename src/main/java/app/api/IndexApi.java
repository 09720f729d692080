package app.api;

import com.dorrovio.common.bean.DataBean;
import com.dorrovio.common.bean.IndexBean;
import com.dorrovio.common.bean.InitBean;

import g.a.z;

import retrofit2.http.GET;

/**
 * Retrofit service for home-page data. The per-mall init calls all decode into the same IndexBean
 * shape.
 */
public interface IndexApi {
    @GET("index/getWphInitData")
    z<DataBean<IndexBean>> getWphInitData();

    @GET("index/getPddInitData")
    z<DataBean<IndexBean>> getPddInitData();

    @GET("index/selectZtw")
    z<DataBean<IndexBean>> selectZtw();

    @GET("index/getJdInitData")
    z<DataBean<IndexBean>> getJdInitData();

    @GET("index/init")
    z<DataBean<IndexBean>> loadIndex();

    /**
     * Returns InitBean, unlike the other calls in this interface, which return IndexBean.
     */
    @GET("index/initialize")
    z<DataBean<InitBean>> initialize();
}
