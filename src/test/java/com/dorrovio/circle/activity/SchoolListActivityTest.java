/*
 * Opens the school article list through the router with an id and a title, waits for its rows, and
 * likes the first article. The like is checked twice: on the row's counter and by reading the same
 * list back from the server through ApiClient. setUp initialises the component router, starts a
 * BackendServer and publishes its URL, installs a plain refresh header and zeroes the click
 * debouncer's static last tap. tearDown undoes each of these.
 */
package com.dorrovio.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.circle.CircleService;
import app.core.StringDecoder;
import app.core.impl.net.ApiClient;
import app.util.ResourceUtils;
import backend.BackendServer;

import com.dorrovio.circle.R;
import com.dorrovio.common.bean.jump.CommonJumpBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.Config;
import com.xiaojinzi.component.impl.Router;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The business school's article list (SchoolListActivity): liking an article through the server. */
@RunWith(RobolectricTestRunner.class)
public class SchoolListActivityTest {
    /**
     * Created and started per test in setUp, shut down in tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ResourceUtils.setContext(app);
        // Router.with(...).navigate() in the test needs the component framework initialised first;
        // the repeat-check interceptor is off.
        Component.init(false, Config.with(app).useRouteRepeatCheckInterceptor(false).build());
        server = BackendServer.create();
        server.start();
        System.setProperty("dorrovio.api.url", server.url());
        // App's default refresh header (LottieHeader) loads an animation whose asset name is hidden
        // in the source, which fails; a plain header stands in for it here.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((c, layout) -> new PlainHeader(c));
        // The click debouncer's last tap outlives the test while the clock starts again: forget it.
        java.lang.reflect.Field last = app.core.impl.util.ClickDebouncer.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("dorrovio.api.url");
        server.shutdown();
        // leave no last tap behind for the tests that run next in this class loader
        java.lang.reflect.Field last = app.core.impl.util.ClickDebouncer.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /**
     * Polls up to 100 times, 50 ms apart, idling the main looper after each sleep; if the
     * condition still fails, the test fails with "timed out".
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void likingAnArticleRaisesItsCountOnTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The two extra keys are produced by StringDecoder.decode at run time; their values are
        // the list id "s1" and a title.
        Router.with(app).host("circle").path("school_list")
                .putString(StringDecoder.decode("CBA="), "s1")
                .putString(StringDecoder.decode("FR0bARY="), "Getting started")
                .navigate();
        shadowOf(Looper.getMainLooper()).idle();
        // The activity is built from the intent the router actually started, so it receives
        // exactly the extras set above.
        Intent started = shadowOf(app).getNextStartedActivity();
        SchoolListActivity activity = Robolectric.buildActivity(SchoolListActivity.class, started).setup().get();

        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // At least three items and at least one laid-out child must exist before the first row's
        // views can be read.
        await(() -> recycler.getAdapter().getItemCount() >= 3 && recycler.getChildCount() > 0);
        TextView up = recycler.getChildAt(0).findViewById(R.id.upTv);
        // The first article starts with 5 likes on the server.
        assertEquals("5", up.getText().toString());

        // the click debouncer ignores taps in the first half second of the clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        up.performClick();
        // 5 rises to 6 on screen only after the like request has come back.
        await(() -> "6".equals(up.getText().toString()));
        // Reads page 1 of list "s1" straight from the server, blocking, so the check does not rely
        // on the screen's own state.
        CommonJumpBean first = ApiClient.create(CircleService.class).getSchools(1, "s1").blockingGet().getData().get(0);
        assertEquals(6, first.like_num);
        // is_like turns to 1 for the liking user along with the count.
        assertEquals(1, first.is_like);
    }

    /**
     * A SimpleComponent with no attributes and style 0 that serves as the refresh header;
     * SpecialTopicActivityTest uses it too.
     */
    static final class PlainHeader extends SimpleComponent implements RefreshHeader {
        PlainHeader(Context context) {
            super(context, null, 0);
        }
    }
}
