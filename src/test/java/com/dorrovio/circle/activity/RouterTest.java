/*
 * Checks that the "photo_view" route starts PhotoViewActivity, and that Component.inject copies
 * the route's extras into the activity's index and productList fields. Component.init has to run
 * before Router is used. The activity is built from the started intent but not created, and inject
 * is called by hand.
 */
package com.dorrovio.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.util.ResourceUtils;

import com.dorrovio.common.bean.product.ProductBean;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.Config;
import com.xiaojinzi.component.impl.Router;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The router stand-in finds a route on a manifest activity and the activity's _inject fills it. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {
    @Test
    public void routeStartsItsActivityWhoseInjectReadsTheExtras() {
        Application app = RuntimeEnvironment.getApplication();
        ResourceUtils.setContext(app);
        // The repeat-check interceptor is turned off in the config passed to init.
        Component.init(false, Config.with(app).useRouteRepeatCheckInterceptor(false).build());

        // Two products with different pics, so index 1 must pick "b.png" and a wrong index would
        // show up.
        ArrayList<ProductBean> products = new ArrayList<>();
        for (String pic : new String[]{"a.png", "b.png"}) {
            ProductBean bean = new ProductBean();
            bean.pic = pic;
            products.add(bean);
        }
        Router.with(app).path("photo_view")
                .putSerializable(PhotoViewActivity.listKey, products)
                .putInt(PhotoViewActivity.indexKey, 1)
                .navigate();
        // Runs whatever navigate queued on the main looper, so that getNextStartedActivity sees
        // the started intent.
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), started.getComponent().getClassName());
        // Its onCreate starts with Component.inject(this); its layout's PhotoIndicator parses a colour
        // that is hidden in the source, so the screen itself cannot be shown here.
        PhotoViewActivity activity = Robolectric.buildActivity(PhotoViewActivity.class, started).get();
        Component.inject(activity);
        assertEquals(1, activity.index);
        // The list made it through the Serializable extra in order: entry 1 keeps its pic.
        assertEquals("b.png", activity.productList.get(1).pic);
    }
}
