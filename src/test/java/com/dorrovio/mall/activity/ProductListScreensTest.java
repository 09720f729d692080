/*
 * Runs the product list screens under Robolectric against a local BackendServer, started fresh
 * before each test and stopped after it, whose URL reaches the app through the dorrovio.api.url
 * system property. Each screen is started by start(), which cuts pageSize to 2 before setup so
 * that one page cannot hold the whole list and the load-more path has to run. await() then polls
 * the main looper and scrolls to the last row, so the footer asks for the next page. It stops once
 * a condition over the adapter's data and the screen's page counter holds, or after about five
 * seconds. ids() reduces the products to their ids for comparison.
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

import com.dorrovio.common.adapter.ProductOneAdapter;
import com.dorrovio.common.bean.product.ProductBean;
import com.dorrovio.mall.R;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.Config;
import com.xiaojinzi.component.impl.RouterCenter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The product list screens (SpecialProductListActivity and its subclasses) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProductListScreensTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ResourceUtils.setContext(app);
        server = BackendServer.create();
        server.start();
        // Set only after start(), so url() names the running server; tearDown clears it so no
        // later test inherits this server's address.
        System.setProperty("dorrovio.api.url", server.url());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("dorrovio.api.url");
        server.shutdown();
    }

    /** Waits for the answers, scrolling the list to its end (the load-more footer) as a user would. */
    static void await(Activity screen, BooleanSupplier done) throws InterruptedException {
        // Each of up to 100 rounds sleeps 50 ms so the network answer can arrive, then runs what
        // it posted to the paused main looper, which is about 5 s in all.
        RecyclerView recycler = screen.findViewById(R.id.recycler);
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // On an empty list the last position would be -1, so scrolling waits for rows;
            // scrolling to the last row binds the load-more footer, which requests the next page.
            if (recycler.getAdapter().getItemCount() > 0) {
                recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
            }
        }
        // Checked once more after the loop, so running out of rounds fails with "timed out"
        // instead of passing unnoticed.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Starts the list screen by intent, with two products a page so that load-more is needed. */
    private <A extends SpecialProductListActivity> A start(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent.setClass(app, screen));
        // Must be set on the activity before setup(), because setup runs onCreate, which sends the
        // first request with this size.
        controller.get().pageSize = 2;
        return controller.setup().get();
    }

    static List<String> ids(List<ProductBean> products) {
        List<String> ids = new ArrayList<>();
        for (ProductBean p : products) {
            ids.add(p.product_id);
        }
        return ids;
    }

    @Test
    public void categoryListShowsTheCategorysProductsPageByPageAndATapOpensTheDetail() throws Exception {
        // Starts the component router with its repeat-route check off, then maps "product_detail"
        // to the plain Activity class so the row tap below has something to start.
        Component.init(false, Config.with(app).useRouteRepeatCheckInterceptor(false).build());
        RouterCenter.registerRoute(null, "product_detail", Activity.class);
        ClassifyShopActivity screen = start(ClassifyShopActivity.class,
                new Intent().putExtra("cid", "1").putExtra("waytitle", "Dresses"));
        ProductOneAdapter adapter = screen.getAdapter();
        // page 1 (p1, p2), then the footer asks for page 2 (p3), then an empty page ends the list
        await(screen, () -> adapter.getData().size() == 3 && screen.page == 4);
        assertEquals(List.of("p1", "p2", "p3"), ids(adapter.getData()));

        RecyclerView recycler = screen.findViewById(R.id.recycler);
        // The row has to be scrolled into view and laid out before a view holder exists for
        // position 1.
        recycler.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The started detail is taken from the application's shadow; position 1 holds p2, and type
        // 1 is the extra this screen adds.
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("p2", detail.getStringExtra("productId"));
        assertEquals(1, detail.getIntExtra("type", 0));
    }

    @Test
    public void typedListServesItsOwnFeedAndAnUnknownTypeLoadsNothing() throws Exception {
        // The type extra picks the feed; with this value the server answers p1 and p4, a full page
        // of 2, so page goes to 2, and then an empty page leaves it at 3.
        ComProductActivity feed = start(ComProductActivity.class, new Intent().putExtra("type", "hNDGiv/Dt9frgcrt"));
        await(feed, () -> feed.getAdapter().getData().size() == 2 && feed.page == 3);
        assertEquals(List.of("p1", "p4"), ids(feed.getAdapter().getData()));

        // There is no condition to wait on here, so a fixed 200 ms and one looper pass are given,
        // after which nothing has loaded and page is still 1.
        ComProductActivity unknown = start(ComProductActivity.class, new Intent().putExtra("type", "none"));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(unknown.getAdapter().getData().isEmpty());
        assertEquals(1, unknown.page);
    }

    @Test
    public void guessYouLikeFollowsTheMinIdCursorToTheEnd() throws Exception {
        // Progress here is read from getCursor() and not from page, since this screen pages by the
        // min_id cursor; 6 is the value it holds once the empty page has answered.
        YouMayAlsoLikeActivity screen = start(YouMayAlsoLikeActivity.class, new Intent());
        // four products from cursor 1, then the fifth from the returned min_id, then an empty page
        await(screen, () -> screen.getAdapter().getData().size() == 5 && screen.getCursor().intValue() == 6);
        assertEquals(List.of("p1", "p2", "p3", "p4", "p5"), ids(screen.getAdapter().getData()));
    }

    @Test
    public void storeDiscountsShowsTheShopsProductRowsAndTheProductsScores() throws Exception {
        // Built by hand and passed as the "product" extra; its sellerId selects the shop, and
        // score1 is expected in goodScoreTv.
        ProductBean product = new ProductBean();
        product.product_id = "p4";
        product.type = 1;
        product.sellerId = "3004";
        product.shopName = "Kitchen home";
        product.score1 = "4.8";
        product.score2 = "4.7";
        product.score3 = "4.9";
        // Started without start(), so the screen keeps its own page size.
        StoreDiscountsActivity screen = Robolectric.buildActivity(StoreDiscountsActivity.class,
                new Intent(app, StoreDiscountsActivity.class).putExtra("product", product)).setup().get();
        ProductOneAdapter adapter = (ProductOneAdapter) ((RecyclerView) screen.findViewById(R.id.recycler)).getAdapter();
        // the shop's page, then the product the screen was opened with
        await(screen, () -> adapter.getData().size() == 3);
        // p4 appears twice, once among the shop's rows and once as the opening product added after
        // them, so the list keeps repeats.
        assertEquals(List.of("p4", "p5", "p4"), ids(adapter.getData()));
        // the layout's own layout manager lays the rows out on the screen
        assertTrue(((RecyclerView) screen.findViewById(R.id.recycler)).getChildCount() > 0);
        assertEquals("4.8", ((android.widget.TextView) screen.findViewById(R.id.goodScoreTv)).getText().toString());
    }

    @Test
    public void aFailedPageIsAskedForAgainNotSkipped() throws Exception {
        // The server is stopped before the screen starts, so the first request fails; page staying
        // at 1 means the next attempt asks for page 1 again.
        server.shutdown();
        ClassifyShopActivity screen = start(ClassifyShopActivity.class, new Intent().putExtra("cid", "1"));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getAdapter().getData().isEmpty());
        assertEquals(1, screen.page);
    }
}
