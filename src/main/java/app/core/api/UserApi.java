package app.core.api;

import com.dorrovio.common.bean.DataBean;
import com.dorrovio.common.bean.PageBean;
import com.dorrovio.common.bean.UserBean;
import com.dorrovio.common.bean.VipDetailBean;
import com.dorrovio.common.bean.product.ProductBean;
import com.dorrovio.user.bean.EstimateSelfBuyMoneyBean;
import com.dorrovio.user.bean.InviteBean;
import com.dorrovio.user.bean.OrderBean;
import com.dorrovio.user.bean.WithDrawAccountBean;
import com.dorrovio.user.bean.WithDrawDataBean;
import com.dorrovio.user.bean.WithDrawHistoryBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 用户相关 API 接口定义
 */
public interface UserApi {

    /**
     * 获取支付宝码
     *
     * @return 请求结果
     */
    @GET("user-mine/getZhifubaoCode")
    Observable<DataBean> getZhifubaoCode();

    /**
     * 获取收藏商品列表
     *
     * @param pageNumber 页码
     * @param pageSize   每页数量
     * @return 请求结果
     */
    @GET("product/selectFavorite2")
    Observable<DataBean<PageBean<ProductBean>>> getFavoriteProducts(@Query("pageNum") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 获取提现历史记录列表
     *
     * @param pageNumber 页码
     * @param pageSize   每页数量
     * @param type       提现类型
     * @return 请求结果
     */
    @GET("user-mine/userWithdraw")
    Observable<DataBean<PageBean<WithDrawHistoryBean>>> getWithdrawHistory(@Query("pageNum") int pageNumber, @Query("pageSize") int pageSize, @Query("type") int type);


    /**
     * 获取我的团队人员列表
     *
     * @param pageNumber 页码
     * @param pageSize   每页数量
     * @param type       团队类型
     * @return 请求结果
     */
    @GET("user-mine/getMyTeamPerson")
    Observable<DataBean<PageBean<UserBean>>> getTeamPersons(@Query("pageNum") int pageNumber, @Query("pageSize") int pageSize, @Query("type") String type);

    /**
     * 获取预估自购金额
     *
     * @param type 类型
     * @return 请求结果
     */
    @GET("user-mine/getEstimateSelfBuyMoney")
    Observable<DataBean<EstimateSelfBuyMoneyBean>> getEstimateSelfBuyMoney(@Query("type") Integer type);

    /**
     * 提交邀请码信息
     *
     * @param inviteCode 邀请码
     * @param skip       是否跳过
     * @return 请求结果
     */
    @FormUrlEncoded
    @POST("login/inviteCode")
    Observable<DataBean<UserBean>> submitInviteCode(@Field("code") Integer inviteCode, @Field("skip") int skip);

    /**
     * 获取团队人员详细信息
     *
     * @param userId 用户ID
     * @return 请求结果
     */
    @GET("user-mine/getMyTeamPersonDetails")
    Observable<DataBean<VipDetailBean>> getTeamPersonDetails(@Query("userId") String userId);

    /**
     * 获取短信验证码
     *
     * @param phone 手机号码
     * @param type  验证码类型
     * @return 请求结果
     */
    @GET("login/getCode")
    Observable<DataBean> getSmsCode(@Query("phone") String phone, @Query("type") int type);

    /**
     * 获取订单列表
     *
     * @param type        订单类型
     * @param status      订单状态
     * @param keyword     搜索关键字
     * @param isTeamOrder 是否团队订单
     * @param pageNumber  页码
     * @param pageSize    每页数量
     * @return 请求结果
     */
    @GET("order/selectOrdersList")
    Observable<com.dorrovio.common.bean.DataBean<com.dorrovio.common.bean.PageBean<com.dorrovio.user.bean.OrderBean>>> getOrderList(
            @Query("type") String type,
            @Query("status") Integer status,
            @Query("keyword") String keyword, @Query("isTeamOrder") int isTeamOrder,
            @Query("pageNum") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * 使用微信登录
     *
     * @param code 微信授权码
     * @param cid  设备ID
     * @return 请求结果
     */
    @POST("login/doLoginWx")
    Observable<DataBean<UserBean>> loginWithWechat(@Query("code") String code, @Query("jgDevice") String cid);


    /**
     * 使用手机号登录
     *
     * @param phone 手机号码
     * @param code  验证码
     * @param cid   设备ID
     * @return 请求结果
     */
    @POST("login/doLoginPhone")
    Observable<DataBean<UserBean>> loginWithPhone(@Query("phone") String phone, @Query("code") String code, @Query("jgDevice") String cid);

    /**
     * 使用登录参数登录
     *
     * @param params 登录参数
     * @return 请求结果
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("login/doLogin")
    Observable<DataBean<UserBean>> login(@Body HashMap<String, String> params);

    /**
     * 删除收藏
     *
     * @param productIds 商品ID列表
     * @return 请求结果
     */
    @POST("product/deleteFavorite")
    Observable<DataBean> deleteFavorites(@Body List<String> productIds);

    /**
     * 移除账户
     *
     * @return 请求结果
     */
    @GET("login/removeAccount")
    Observable<DataBean> removeAccount();

    /**
     * 完成邀请
     *
     * @param inviteCode 邀请码
     * @return 请求结果
     */
    @GET("user-mine/completeInvite")
    Observable<DataBean<UserBean>> completeInvite(@Query("content") String inviteCode);

    /**
     * 提现到支付宝
     *
     * @param money 提现金额
     * @param type  类型
     * @return 请求结果
     */
    @FormUrlEncoded
    @POST("user-mine/zfbWithdraw")
    Observable<DataBean> withdrawToAlipay(@Field("money") String money, @Field("type") int type);

    /**
     * 绑定余额账户
     *
     * @param name    账户名
     * @param account 账户号
     * @return 请求结果
     */
    @FormUrlEncoded
    @POST("user-mine/bindBalanceAccount")
    Observable<DataBean> bindBalanceAccount(@Field("name") String name, @Field("account") String account);

    /**
     * 获取新用户余额
     *
     * @return 请求结果
     */
    @GET("user-mine/getNewUserBalance")
    Observable<DataBean<WithDrawDataBean>> getNewUserBalance();

    /**
     * 更新微信号
     *
     * @param number 微信号
     * @return 请求结果
     */
    @GET("user-mine/updateWxNumber")
    Observable<DataBean> updateWxNumber(@Query("number") String number);

    /**
     * 绑定手机号
     *
     * @param phone 手机号码
     * @param code  验证码
     * @return 请求结果
     */
    @GET("user-mine/bindPhone")
    Observable<DataBean> bindPhone(@Query("phone") String phone, @Query("code") String code);

    /**
     * 获取邀请信息
     *
     * @return 请求结果
     */
    @GET("shr/shr-api/getInvite")
    Observable<DataBean<InviteBean>> getInvite();

    /**
     * 检查手机号
     *
     * @param code 验证码
     * @return 请求结果
     */
    @GET("user-mine/checkoutPhone")
    Observable<DataBean> checkPhone(@Query("code") String code);

    /**
     * 更新余额账户
     *
     * @param name    账户名
     * @param account 账户号
     * @return 请求结果
     */
    @FormUrlEncoded
    @POST("user-mine/updateBalanceAccount")
    Observable<DataBean> updateBalanceAccount(@Field("name") String name, @Field("account") String account);

    /**
     * 获取余额账户
     *
     * @return 请求结果
     */
    @GET("user-mine/getBalanceAccount")
    Observable<DataBean<WithDrawAccountBean>> getBalanceAccount();

    /**
     * 使用登录令牌登录
     *
     * @param code 登录令牌
     * @param cid  设备ID
     * @return 请求结果
     */
    @POST("login/doLoginPhoneYj")
    Observable<DataBean<UserBean>> loginWithPhoneToken(@Query("loginToken") String code, @Query("jgDevice") String cid);

    /**
     * 发送短信验证码（同 getSmsCode，登录页的叫法）
     */
    @GET("login/getCode")
    Observable<DataBean> checkPhone(@Query("phone") String phone, @Query("type") int type);

    /**
     * 使用手机号登录（同 loginWithPhone，登录页的叫法）
     */
    @POST("login/doLoginPhone")
    Observable<DataBean<UserBean>> loginPhone(@Query("phone") String phone, @Query("code") String code, @Query("jgDevice") String cid);

    /**
     * 一键登录（同 loginWithPhoneToken，微信登录页的叫法）
     */
    @POST("login/doLoginPhoneYj")
    Observable<DataBean<UserBean>> loginWechat(@Query("loginToken") String code, @Query("jgDevice") String cid);

    /**
     * 微信登录（同 loginWithWechat，微信登录页的叫法）
     */
    @POST("login/doLoginWx")
    Observable<DataBean<UserBean>> loginWxCode(@Query("code") String code, @Query("jgDevice") String cid);
}
