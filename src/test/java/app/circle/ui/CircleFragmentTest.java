/*
 * Runs CircleFragment inside a bare AppCompatActivity against a local BackendServer whose URL is
 * passed through a system property. setUp starts the server and sets the property before any
 * fragment exists; tearDown clears it and stops the server. await polls while running the main
 * looper, so answers posted back to the UI thread get processed. The test checks that the tabs and
 * page titles come from the server's data and that the adapter gives no fragment for the first
 * page.
 */
package app.circle.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.ResourceUtils;
import backend.BackendServer;

import com.dorrovio.circle.R;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** The circle tab (CircleFragment) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CircleFragmentTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // ResourceUtils gets the application context before any code under test looks up
        // resources.
        ResourceUtils.setContext(RuntimeEnvironment.getApplication());
        server = BackendServer.create();
        server.start();
        // Set before the fragment exists, so its first request already goes to this server.
        System.setProperty("dorrovio.api.url", server.url());
    }

    @After
    public void tearDown() throws Exception {
        // The property is cleared before shutdown, so no later test reaches the stopped server
        // through an old URL.
        System.clearProperty("dorrovio.api.url");
        server.shutdown();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 100 checks 50 ms apart, about five seconds in total. Each pass idles the main
        // looper so that callbacks posted from background threads run before the next check.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a condition met on the last idle still passes, and
        // a slow answer fails with the message timed out.
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void circleTabShowsTheServersCircleTypesAsTabsAndFindsNoPageForTheirHiddenRoute() throws Exception {
        // Resumed, not laid out: each tab's page is asked for by a hidden fragment name, which names
        // none, and the pager cannot lay out a missing page.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before create because AppCompatActivity won't build its views without
        // an AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity host = controller.create().start().resume().get();
        CircleFragment fragment = new CircleFragment();
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        SlidingTabLayout tabs = fragment.requireView().findViewById(R.id.tabLayout);
        // Three tabs means the server's circle types have arrived and been bound to the tab strip.
        await(() -> tabs.getTabCount() == 3);
        ViewPager pager = fragment.requireView().findViewById(R.id.viewPager);
        assertEquals("Daily picks", pager.getAdapter().getPageTitle(0));
        assertEquals("Private circle", pager.getAdapter().getPageTitle(2));
        // getItem is called directly on the adapter, and null is what it must give for the first
        // page.
        assertNull(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0));
    }

}
