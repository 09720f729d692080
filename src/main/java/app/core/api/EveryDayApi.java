package app.core.api;

import com.dorrovio.act.bean.EveryAccountBean;
import com.dorrovio.act.bean.ExchangeGiftBean;
import com.dorrovio.act.bean.MyAllFlbBean;
import com.dorrovio.act.bean.MyPrizeBean;
import com.dorrovio.act.bean.MyRedPageBean;
import com.dorrovio.act.bean.RotaIndexBean;
import com.dorrovio.act.bean.RotaResultBean;
import com.dorrovio.common.bean.DataBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The activity screens' API: welfare coins and gift exchange, red packets, exchanged prizes and the lucky
 * wheel (the callers also import it as app.core.act.EveryDayApi and app.core.feature.EveryDayApi).
 */
public interface EveryDayApi {
    /** The coin balance and the gifts coins can be exchanged for. */
    @GET("act/getGifts")
    Observable<DataBean<ExchangeGiftBean>> getGifts();

    /** Exchanges coins for the gift with this id. */
    @FormUrlEncoded
    @POST("act/exchange")
    Observable<DataBean<Object>> exchange(@Field("id") String id);

    /** The red-packet money and the withdrawal limits. */
    @GET("act/everyAccount")
    Observable<DataBean<EveryAccountBean>> everyAccount();

    /** One page of the user's exchanged and won prizes. */
    @GET("act/prizes")
    Observable<DataBean<MyPrizeBean>> prizes(@Query("page") int page);

    /** One page of the user's red packets, with the money. */
    @GET("act/getMyRedPage")
    Observable<DataBean<MyRedPageBean>> getMyRedPage(@Query("page") int page);

    /** One page of the user's coin history, with the balance. */
    @GET("act/getMyAllFlb")
    Observable<DataBean<MyAllFlbBean>> getMyAllFlb(@Query("page") int page);

    /** The lucky wheel: its prizes, the coins, the spins left and the rule. */
    @GET("act/turntable")
    Observable<DataBean<RotaIndexBean>> g();

    /** Spins the wheel: the prize won. */
    @POST("act/turntableSpin")
    Observable<DataBean<RotaResultBean>> d();
}
