/*
 * Tests the flash-sale screen against a BackendServer with a page size forced to 2, so three
 * seeded products need two requests. start() sets pageSize on the controller's activity before
 * setup(), so the first load already uses it. setUp and tearDown both reset Session.current to a
 * fresh Session.Info, which the scan-button test replaces with its own values. The failure test
 * stops the server before the screen starts.
 */
package com.dorrovio.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.core.common.user.Session;
import app.util.ResourceUtils;
import backend.BackendServer;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.mall.adapter.MiaoshaAdapter;
import com.dorrovio.mall.R;
import com.dorrovio.user.activity.MoneyScreensTest.PlainHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.Config;
import com.xiaojinzi.component.impl.RouterCenter;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The flash-sale screen against the backend stand-in: the current slot's products, paging, failure, scan button. */
@RunWith(RobolectricTestRunner.class)
public class MiaoshaScreenTest {
    private BackendServer server;
    /**
     * The Robolectric application, used to build intents and to read started activities.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ResourceUtils.setContext(app);
        server = BackendServer.create();
        server.start();
        System.setProperty("dorrovio.api.url", server.url());
        // Reuses MoneyScreensTest's plain refresh header for every SmartRefreshLayout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((c, layout) -> new PlainHeader(c));
        // A fresh Session.Info before each test, so an Info set by the scan test does not carry
        // over.
        Session.current = new Session.Info();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("dorrovio.api.url");
        server.shutdown();
        Session.current = new Session.Info();
    }

    private MiaoshaActivity start() {
        ActivityController<MiaoshaActivity> controller = Robolectric.buildActivity(MiaoshaActivity.class,
                new Intent(app, MiaoshaActivity.class));
        // Set after construction but before setup(), so the first request already asks for 2
        // products per page.
        controller.get().pageSize = 2;
        return controller.setup().get();
    }

    private static MiaoshaAdapter adapterOf(MiaoshaActivity screen) {
        return (MiaoshaAdapter) ((RecyclerView) screen.findViewById(R.id.recycler)).getAdapter();
    }

    @Test
    public void showsTheCurrentSlotsProductsPageByPageAndATapOpensTheDetail() throws Exception {
        // The component framework is initialised only in the test that taps a product; the other
        // tests never route.
        Component.init(false, Config.with(app).useRouteRepeatCheckInterceptor(false).build());
        // "product_detail" maps to a bare Activity, so the tap's intent can be read without
        // building the real detail screen.
        RouterCenter.registerRoute(null, "product_detail", Activity.class);
        MiaoshaActivity screen = start();
        // slot 10 holds p1..p3: page 1 (p1, p2), then the footer asks for page 2 (p3), the last page
        MiaoshaAdapter adapter = adapterOf(screen);
        ProductListScreensTest.await(screen, () -> adapter.getData().size() == 3);
        assertEquals(List.of("p1", "p2", "p3"), ProductListScreensTest.ids(adapter.getData()));

        RecyclerView recycler = screen.findViewById(R.id.recycler);
        // Scrolling and idling make sure a view holder exists for position 1 before it is clicked.
        recycler.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The tap on the second row routes with productId "p2".
        assertEquals("p2", shadowOf(app).getNextStartedActivity().getStringExtra("productId"));
        // With the default Session.Info the scan button stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.scanTv).getVisibility());
    }

    @Test
    public void aFailedLoadLeavesTheListEmptyOnTheFirstPage() throws Exception {
        // With the server stopped before the screen starts, the first load fails.
        server.shutdown();
        MiaoshaActivity screen = start();
        // Gives the failing request time to finish before the looper is drained.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adapterOf(screen).getData().isEmpty());
        // A failed first load leaves the page counter at 1 and the list empty.
        assertEquals(1, screen.page);
    }

    @Test
    public void aScanningAccountWithCountLeftSeesTheScanButton() {
        // Only the second argument differs between the two Infos: 2 shows the button and 0 hides
        // it.
        Session.current = new Session.Info(3, 2);
        assertEquals(View.VISIBLE, start().findViewById(R.id.scanTv).getVisibility());
        Session.current = new Session.Info(3, 0);
        assertEquals(View.GONE, start().findViewById(R.id.scanTv).getVisibility());
    }
}
