package app.circle;

import com.dorrovio.circle.bean.BlendBean;
import com.dorrovio.circle.bean.BusinessSchoolBean;
import com.dorrovio.circle.bean.CircleBean;
import com.dorrovio.circle.bean.CircleTypeBean;
import com.dorrovio.circle.bean.FunHairRingBean;
import com.dorrovio.circle.bean.GoodGoodsSpecialBean;
import com.dorrovio.common.bean.DataBean;
import com.dorrovio.common.bean.jump.CommonJumpBean;
import com.dorrovio.common.bean.product.ProductBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The community ("circle") endpoints of the backend. The source does not show their paths or
 * query names, and no app/api interface has a matching method, so each path is named plainly
 * after its method under "circle/", and each query after the caller's argument.
 */
public interface CircleService {

    /** The circle type tree: top types with their childList; one tab per top type. */
    @GET("circle/getCircleTypes")
    Observable<DataBean<List<CircleTypeBean>>> getCircleTypes();

    /** Records that a post was shared (its id); the answer carries nothing the caller reads. */
    @GET("circle/getPage")
    Observable<DataBean<Object>> getPage(@Query("id") int id);

    /** One page of posts found by keyword; the middle argument is passed as 300 by its caller. */
    @GET("circle/getBlendList")
    Observable<DataBean<List<BlendBean>>> getBlendList(@Query("page") int page,
                                                       @Query("type") int type,
                                                       @Query("keyword") String keyword);

    /** One page of the circle product feed, from the server cursor (min_id). */
    @GET("circle/getCircleList")
    Observable<DataBean<CircleBean>> getCircleList(@Query("min_id") int minId);

    /** One page of a business-school article list. */
    @GET("circle/getSchools")
    Single<DataBean<List<CommonJumpBean>>> getSchools(@Query("page") int page, @Query("id") String id);

    /** The products of a topic, in one request. */
    @GET("circle/getTopic")
    Single<DataBean<List<ProductBean>>> getTopic(@Query("id") String id);

    /** The business school: its sections, each with a few posts. */
    @GET("circle/getBusinessSchool")
    Observable<DataBean<BusinessSchoolBean>> getBusinessSchool();

    /** The "fun hair ring" list, in one request. */
    @GET("circle/getFunHairRing")
    Observable<DataBean<List<FunHairRingBean>>> observable();

    /** One page of the "good goods" feed, from the server cursor (min_id). */
    @GET("circle/goodGoodsSpecial")
    Observable<DataBean<GoodGoodsSpecialBean>> goodGoodsSpecial(@Query("min_id") int minId);
}
