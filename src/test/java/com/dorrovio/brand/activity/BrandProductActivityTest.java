/*
 * Opens BrandProductActivity the way the app does, through the router with a BrandInfo extra. It
 * then builds the started intent into a real activity whose product list comes from a local
 * BackendServer. setUp points the app at the server and makes RxJava's io scheduler run work
 * inline on the calling thread. It also initialises the router component and replaces the refresh
 * header. The assertions read the name view and the list adapter directly, with no polling.
 */
package com.dorrovio.brand.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.StringDecoder;
import app.util.ResourceUtils;
import backend.BackendServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrovio.brand.R;
import com.dorrovio.common.bean.product.BrandInfo;
import com.dorrovio.common.bean.product.ProductBean;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.Config;
import com.xiaojinzi.component.impl.Router;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The brand page, opened by its route as the brand index opens it. */
@RunWith(RobolectricTestRunner.class)
public class BrandProductActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.create();
        server.start();
        System.setProperty("dorrovio.api.url", server.url());
        // With io work run inline, the product request finishes inside the activity's setup, which
        // is why the tests assert without waiting. tearDown resets the plugins so other classes
        // get normal schedulers.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        ResourceUtils.setContext(app);
        // Sets up the router that open navigates with; it runs before any Router.with call in this
        // class.
        Component.init(false, Config.with(app).useRouteRepeatCheckInterceptor(false).build());
        // App's default refresh header plays a Lottie file whose name is hidden (""): it fails to load.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderWrapper(new View(context)));
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        System.clearProperty("dorrovio.api.url");
        server.shutdown();
    }

    /**
     * Navigates to the route, idles so it resolves, and takes the started intent, which must exist
     * or the route was not matched. The activity is built from that exact intent, so it receives
     * the extra just as routed, and a final idle applies the loaded list.
     */
    private BrandProductActivity open(BrandInfo info) {
        Application app = RuntimeEnvironment.getApplication();
        // The extra's key comes from StringDecoder, and the BrandInfo is passed as a Serializable.
        Router.with(app).path("product_list").putSerializable(StringDecoder.decode("AwYOAxchMQcB"), info).navigate();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        BrandProductActivity activity = Robolectric.buildActivity(BrandProductActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<ProductBean, ?> adapterOf(BrandProductActivity activity) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        return (BaseQuickAdapter<ProductBean, ?>) recycler.getAdapter();
    }

    @Test
    public void brandPageShowsTheBrandAndListsItsProducts() {
        BrandInfo info = new BrandInfo();
        // The id decides which products the server returns; the name is shown exactly as given.
        info.id = 11;
        info.name = "Kitchen home";
        info.description = "Cookware for every kitchen";
        BrandProductActivity activity = open(info);

        assertEquals("Kitchen home", ((TextView) activity.findViewById(R.id.nameTv)).getText().toString());
        BaseQuickAdapter<ProductBean, ?> adapter = adapterOf(activity);
        assertEquals(2, adapter.getData().size());
        // Rows appear in the order the server returned them.
        assertEquals("Non-stick frying pan", adapter.getData().get(0).title);
        assertEquals("Steel sauce pan", adapter.getData().get(1).title);
    }

    @Test
    public void unknownBrandListsNothing() {
        BrandInfo info = new BrandInfo();
        // The server has no products for id 999, so the list ends up empty rather than failing.
        info.id = 999;
        info.name = "Nobody";
        BrandProductActivity activity = open(info);
        assertEquals(0, adapterOf(activity).getData().size());
    }
}
