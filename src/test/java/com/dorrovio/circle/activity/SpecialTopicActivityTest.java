/*
 * Opens a topic's product screen the same way the circle's topic list does, through the item
 * navigator, then builds SpecialTopicActivity from the intent that was started. The test waits
 * until the list lays out at least one row. setUp initialises the router, starts a BackendServer
 * whose URL goes into the dorrovio.api.url property and installs a plain refresh header; tearDown
 * removes the property and stops the server.
 */
package com.dorrovio.circle.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.main.common.navigation.NavigatorHolder;
import app.util.ResourceUtils;
import backend.BackendServer;

import com.dorrovio.circle.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A topic's products (SpecialTopicActivity), opened as the circle's topic list opens it. */
@RunWith(RobolectricTestRunner.class)
public class SpecialTopicActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ResourceUtils.setContext(app);
        // The navigator used in the test needs the component framework initialised.
        Component.init(false, Config.with(app).useRouteRepeatCheckInterceptor(false).build());
        server = BackendServer.create();
        server.start();
        System.setProperty("dorrovio.api.url", server.url());
        // App's default refresh header (LottieHeader) loads a hidden animation name; a plain one stands in.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((c, layout) -> new SchoolListActivityTest.PlainHeader(c));
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("dorrovio.api.url");
        server.shutdown();
    }

    @Test
    public void theTopicShowsItsProductRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The screen is opened with the title "Summer picks" and the id "t1" through the
        // navigator.
        NavigatorHolder.itemNavigator().open(app, "Summer picks", "t1");
        shadowOf(Looper.getMainLooper()).idle();
        // Taking the intent that was really started gives the activity the same extras the
        // navigator sets.
        Intent started = shadowOf(app).getNextStartedActivity();
        SpecialTopicActivity screen = Robolectric.buildActivity(SpecialTopicActivity.class, started).setup().get();

        RecyclerView recycler = screen.findViewById(R.id.recycler);
        // Uses MoneyScreensTest's wait helper for the first laid-out row.
        com.dorrovio.user.activity.MoneyScreensTest.await(() -> recycler.getChildCount() > 0);
        assertTrue(recycler.getChildCount() > 0);
    }
}
