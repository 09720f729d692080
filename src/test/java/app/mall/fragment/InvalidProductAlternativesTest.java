/*
 * Shows NoGoodsFragment, created for product p1, in a bare AppCompatActivity connected to a local
 * BackendServer, and checks the products its list ends up with. setUp and tearDown set and clear
 * the API URL property around the test. The test polls the adapter while running the main looper
 * until two items arrive or about five seconds pass, then compares the product ids in order.
 */
package app.mall.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtils;
import backend.BackendServer;

import com.dorrovio.common.adapter.ProductOneAdapter;
import com.dorrovio.common.bean.product.ProductBean;
import com.dorrovio.mall.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** NoGoodsFragment (the detail page of an invalid product): an invalid product's alternatives by min_id cursor. */
@RunWith(RobolectricTestRunner.class)
public class InvalidProductAlternativesTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        ResourceUtils.setContext(RuntimeEnvironment.getApplication());
        server = BackendServer.create();
        server.start();
        System.setProperty("dorrovio.api.url", server.url());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("dorrovio.api.url");
        server.shutdown();
    }

    @Test
    public void listsTheOtherProductsOfTheInvalidProductsCategory() throws Exception {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme must be set before setup, which builds the activity's views.
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        // setup takes the activity through create, start and resume, so the fragment can be
        // committed right away.
        host.setup();
        // p1 is the invalid product; the list must hold other products, not p1 itself.
        NoGoodsFragment fragment = NoGoodsFragment.Companion.newInstance("p1");
        // commitNow makes the fragment's view exist before the lookups below.
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        RecyclerView recycler = fragment.requireView().findViewById(R.id.recycler);
        // The cast ties the test to ProductOneAdapter, whose getData holds the loaded products.
        ProductOneAdapter adapter = (ProductOneAdapter) recycler.getAdapter();
        // Up to 100 waits of 50 ms, each idling the main looper so the fetched page reaches the
        // adapter. Nothing fails on timeout here; a short list fails at the final assertion
        // instead.
        for (int i = 0; i < 100 && adapter.getData().size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> ids = new ArrayList<>();
        for (ProductBean p : adapter.getData()) {
            ids.add(p.product_id);
        }
        // List.of compares in order, so p2 must come before p3, with p1 absent.
        assertEquals(List.of("p2", "p3"), ids);
    }
}
