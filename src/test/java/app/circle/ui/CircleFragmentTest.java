package app.circle.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.ResourceUtils;
import backend.BackendServer;

import com.dorrovio.circle.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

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
    private ActivityController<AppCompatActivity> host;

    @Before
    public void setUp() throws Exception {
        ResourceUtils.setContext(RuntimeEnvironment.getApplication());
        server = BackendServer.create();
        server.start();
        System.setProperty("dorrovio.api.url", server.url());
        // App's default refresh header (LottieHeader) loads an animation whose asset name is hidden
        // in the source, which fails; a plain header stands in for it here.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((c, layout) -> new PlainHeader(c));
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("dorrovio.api.url");
        server.shutdown();
    }

    private <F extends Fragment> F show(F fragment) {
        host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        host.setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void circleTabShowsTheServersCircleTypesAsTabs() throws Exception {
        CircleFragment fragment = show(new CircleFragment());
        SlidingTabLayout tabs = fragment.requireView().findViewById(R.id.tabLayout);
        await(() -> tabs.getTabCount() == 3);
        ViewPager pager = fragment.requireView().findViewById(R.id.viewPager);
        assertEquals("Daily picks", pager.getAdapter().getPageTitle(0));
        assertEquals("Private circle", pager.getAdapter().getPageTitle(2));
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
        assertTrue(page instanceof BusinessSchoolFragment);
        // the tab's page loads the business school's sections from the server
        await(() -> page.getView() != null
                && ((RecyclerView) page.requireView().findViewById(R.id.recycler)).getAdapter().getItemCount() == 1);
    }

    static final class PlainHeader extends SimpleComponent implements RefreshHeader {
        PlainHeader(Context context) {
            super(context, null, 0);
        }
    }
}
