/*
 * Checks WphActivity under Robolectric against a fresh BackendServer: its banner row fills with
 * two coupon entries, and its search box opens SearchActivity. The activity is moved through its
 * lifecycle step by step with ActivityController, so the banner row can be hidden after create and
 * before layout. Setup zeroes ClickDebouncer's static lastClick so that the search tap is not
 * taken as a repeat of an earlier test's tap.
 */
package com.dorrovio.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtils;
import backend.BackendServer;

import com.dorrovio.mall.R;
import com.dorrovio.mall.adapter.PddCenterPlatformAdapter;
import com.dorrovio.ui.activity.index.SearchActivity;
import com.dorrovio.user.activity.MoneyScreensTest;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The Vipshop mall against the backend stand-in: the banner row of the coupon categories and search. (Its keyword tabs are PddFragments, which can't be built here.)
 */
@RunWith(RobolectricTestRunner.class)
public class WphScreenTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ResourceUtils.setContext(app);
        server = BackendServer.create();
        server.start();
        System.setProperty("dorrovio.api.url", server.url());
        java.lang.reflect.Field last = app.core.impl.util.ClickDebouncer.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("dorrovio.api.url");
        server.shutdown();
    }

    @Test
    public void bannerRowListsOnlyTheCouponCategoriesAndTheSearchBoxOpensSearch() throws Exception {
        // Only create() runs here, so the row exists and can be hidden before any layout pass.
        ActivityController<WphActivity> controller = Robolectric.buildActivity(WphActivity.class,
                new Intent(app, WphActivity.class).putExtra("waytitle", "Vipshop")).create();
        WphActivity screen = controller.get();
        RecyclerView row = screen.findViewById(R.id.bannerRecycler);
        // The row's item width reads the window service under a hidden name (DisplayUtils), so its
        // items can't be bound here: the row stays out of layout and its adapter is checked instead.
        row.setVisibility(View.GONE);
        // The rest of the steps that setup() would run, done by hand once the row is hidden.
        controller.start().postCreate(null).resume().visible();
        // MoneyScreensTest's await is reused; it waits until the adapter is set and holds exactly
        // two entries.
        MoneyScreensTest.await(() -> row.getAdapter() != null && row.getAdapter().getItemCount() == 2);
        PddCenterPlatformAdapter adapter = (PddCenterPlatformAdapter) row.getAdapter();
        // Order matters: the coupon hall entry comes first, the flash coupons second.
        assertEquals("Coupon hall", adapter.getItem(0).title);
        assertEquals("Flash coupons", adapter.getItem(1).title);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click debounce
        screen.findViewById(R.id.wphSearchTv).performClick();
        // This screen's search start is recorded on the application's shadow.
        assertEquals(SearchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
