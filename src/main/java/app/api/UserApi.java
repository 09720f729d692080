/*
 * Declares Retrofit endpoints for the user's account: balances, withdrawals, invites,
 * notifications, login checks and profile. Each returns an RxJava Observable of DataBean, and a
 * raw DataBean is used where no typed payload is declared. Paged lists use pageNum and pageSize,
 * while invite details page with a BigInteger.
 */
package app.api;

import com.dorrovio.common.bean.BalanceWithdrawBean;
import com.dorrovio.common.bean.DataBean;
import com.dorrovio.common.bean.EstimateBean;
import com.dorrovio.common.bean.IncomeNoticeBean;
import com.dorrovio.common.bean.PageBean;
import com.dorrovio.common.bean.UserBean;
import com.dorrovio.common.bean.WithdrawalDetailBean;
import com.dorrovio.common.bean.ntf.NtfInfoBean;
import com.dorrovio.common.bean.settlement.AccountHistoryBean;

import io.reactivex.Observable;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {
    @GET("user-mine/getBalanceWithdraw")
    Observable<DataBean<BalanceWithdrawBean>> getBalanceWithdraw();

    /**
     * sex is always sent as an int query parameter on this GET.
     */
    @GET("user-mine/setGender")
    Observable<DataBean> setGender(@Query("sex") int sex);

    @GET("user-mine/userWithdraw")
    Observable<DataBean<PageBean<IncomeNoticeBean>>> getWithdrawList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * This POST has no body fields; type and page both travel in the query string, with page
     * rendered as BigInteger's decimal text.
     */
    @POST("user/invite-detail")
    Observable<DataBean<List<UserBean>>> getInviteDetails(@Query("type") int type, @Query("page") BigInteger page);

    @GET("user-mine/getEstimateMoney")
    Observable<DataBean<EstimateBean>> getEstimateMoney(@Query("type") Integer type);

    /**
     * A null type is omitted from the query, while the paging values are always sent.
     */
    @GET("ntf/selectNtfMsgList")
    Observable<DataBean<PageBean<NtfInfoBean>>> getNtfMessages(@Query("type") Integer type, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("login/getLoginTokenVerify")
    Observable<DataBean<String>> verifyLoginToken(@Query("loginToken") String loginToken);

    @GET("login/getCode")
    Observable<DataBean> getVerifyCode(@Query("phone") String phone, @Query("type") int type);

    /**
     * The fields go in the POST body under the server's names, the account as alipay and the
     * amount as money; since money is a String, the caller supplies the amount already formatted
     * as text.
     */
    @FormUrlEncoded
    @POST("user-mine/zfbWithdraw")
    Observable<DataBean> submitAlipayWithdraw(@Field("alipay") String account,
                                     @Field("money") String amount,
                                     @Field("realname") String realname,
                                     @Field("code") String code,
                                     @Field("sign") String sign,
                                     @Field("type") int type);

    /**
     * The response decodes to a map from String keys to Integer values.
     */
    @GET("ntf/getNtfRedPoint")
    Observable<DataBean<Map<String, Integer>>> getNtfRedPoint();

    @GET("user-mine/userSettlementDetail")
    Observable<DataBean<PageBean<AccountHistoryBean>>> getSettlementDetails(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * A null type is left out of the query string.
     */
    @GET("ntf/readNtf")
    Observable<DataBean> readNtf(@Query("type") Integer type);

    @FormUrlEncoded
    @POST("user/withdraw-message-detail")
    Observable<DataBean<WithdrawalDetailBean>> getWithdrawalDetail(@Field("id") String id);

    @GET("user-mine/getHongBaoWithdraw")
    Observable<DataBean<BalanceWithdrawBean>> getHongBaoWithdraw();

    @GET("user-mine/getUserInfo")
    Observable<DataBean<UserBean>> getUserInfo();
}
