/*
 * Tests the TaobaoActivity product grid under Robolectric with a fresh BackendServer per test,
 * reached through dorrovio.api.url. start() sets pageSize to 2 before setup so that paging runs,
 * and the await() and ids() helpers of ProductListScreensTest drive the grid and read it. Setup
 * also makes PlainHeader the default refresh header and zeroes ClickDebouncer's static lastClick,
 * so that the first tap in a test is not dropped because of a tap from an earlier test.
 */
package com.dorrovio.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtils;
import backend.BackendServer;

import com.dorrovio.common.adapter.ProductTwoAdapter;
import com.dorrovio.mall.R;
import com.dorrovio.ui.activity.index.SearchActivity;
import com.dorrovio.user.activity.MoneyScreensTest.PlainHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.Config;
import com.xiaojinzi.component.impl.RouterCenter;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Taobao mall grid against the backend stand-in: pages, search, detail, a failed load. */
@RunWith(RobolectricTestRunner.class)
public class TaobaoScreenTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ResourceUtils.setContext(app);
        server = BackendServer.create();
        server.start();
        System.setProperty("dorrovio.api.url", server.url());
        // Set before the screen is built, so its refresh layout is created with PlainHeader.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((c, layout) -> new PlainHeader(c));
        // lastClick is static and outlives each test; setLong with a null target writes that
        // static field.
        java.lang.reflect.Field last = app.core.impl.util.ClickDebouncer.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("dorrovio.api.url");
        server.shutdown();
    }

    private TaobaoActivity start() {
        ActivityController<TaobaoActivity> controller = Robolectric.buildActivity(TaobaoActivity.class,
                new Intent(app, TaobaoActivity.class).putExtra("waytitle", "Taobao"));
        // Set before setup() runs onCreate and its first request.
        controller.get().pageSize = 2;
        return controller.setup().get();
    }

    /**
     * The grid is bound to ProductTwoAdapter, not the ProductOneAdapter of the other list screens.
     */
    private static ProductTwoAdapter adapterOf(Activity screen) {
        return (ProductTwoAdapter) ((RecyclerView) screen.findViewById(R.id.recycler)).getAdapter();
    }

    @Test
    public void showsTheTaobaoGridPageByPageAndOpensSearchAndDetail() throws Exception {
        Component.init(false, Config.with(app).useRouteRepeatCheckInterceptor(false).build());
        RouterCenter.registerRoute(null, "product_detail", Activity.class);
        TaobaoActivity screen = start();
        ProductTwoAdapter adapter = adapterOf(screen);
        // page 1 (t1, t2), then the footer asks for page 2 (t3), shorter than a page: the end
        ProductListScreensTest.await(screen, () -> adapter.getData().size() == 3);
        assertEquals(List.of("t1", "t2", "t3"), ProductListScreensTest.ids(adapter.getData()));
        // Here the short page ends the list without a further request, so page has moved only
        // once, past the full first page.
        assertEquals(2, screen.page);

        RecyclerView recycler = screen.findViewById(R.id.recycler);
        recycler.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 is t2, which the detail intent's productId has to carry.
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("t2", detail.getStringExtra("productId"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click debounce
        screen.findViewById(R.id.searchIv).performClick();
        // This start is recorded on the activity's own shadow, while the row tap above was
        // recorded on the application's.
        assertEquals(SearchActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedLoadKeepsTheFirstPageToAskAgain() throws Exception {
        // With the server down before start, the first request fails; the grid stays empty and
        // page is not advanced past 1, so a retry asks for the first page again.
        server.shutdown();
        TaobaoActivity screen = start();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adapterOf(screen).getData().isEmpty());
        assertEquals(1, screen.page);
    }
}
