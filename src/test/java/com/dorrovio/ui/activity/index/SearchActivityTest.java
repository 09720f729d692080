/*
 * Tests SearchActivity under Robolectric against a fresh BackendServer. Setup routes RxJava's io
 * scheduler to trampoline so that requests run on the subscribing thread, and one main-looper pass
 * after a search is then enough to deliver the results without polling; tearDown resets the
 * plugins. One test types a padded word and fires the keyboard's search action. The other calls
 * search() directly, then checks SearchHistoryStore's order, the chips that a newly opened screen
 * shows, and clearing.
 */
package com.dorrovio.ui.activity.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.data.local.search.SearchHistoryStore;
import app.util.ResourceUtils;
import backend.BackendServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrovio.R;
import com.dorrovio.common.bean.product.ProductBean;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Product search: the box's search action lists matches and records the word; the history clears. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.create();
        server.start();
        System.setProperty("dorrovio.api.url", server.url());
        // Trampoline runs io work inline; without it the asserts after idleMainLooper() could run
        // before the response arrives.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        ResourceUtils.setContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        // Reset so that the trampoline override does not carry into other test classes.
        RxJavaPlugins.reset();
        System.clearProperty("dorrovio.api.url");
        server.shutdown();
    }

    private static SearchActivity open() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Runs what creation posted before a test touches the screen.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchListsMatchingProductsAndRecordsTheWord() {
        SearchActivity activity = open();
        EditText box = activity.findViewById(R.id.searchEdit);
        // The spaces around the word check trimming: history records "pan", and every result
        // matches "pan".
        box.setText("  pan ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();

        RecyclerView results = activity.findViewById(R.id.recycler);
        assertEquals(View.VISIBLE, results.getVisibility());
        BaseQuickAdapter<ProductBean, ?> adapter = (BaseQuickAdapter<ProductBean, ?>) results.getAdapter();
        assertEquals(2, adapter.getData().size());
        for (ProductBean p : adapter.getData()) {
            // Compared case-insensitively, with the title as the failure message.
            assertTrue(p.title, p.title.toLowerCase().contains("pan"));
        }
        assertEquals(Arrays.asList("pan"), SearchHistoryStore.getStore().history());
    }

    @Test
    public void historyKeepsNewestFirstWithoutRepeatsAndClearEmptiesIt() {
        SearchActivity first = open();
        first.search("coat", 0);
        first.search("dress", 0);
        first.search("coat", 0);
        // Searching coat again moves it to the front instead of adding it twice: coat, dress, coat
        // gives [coat, dress].
        assertEquals(Arrays.asList("coat", "dress"), SearchHistoryStore.getStore().history());

        // A new screen reads the stored history, so its chips come from SearchHistoryStore and not
        // from the first screen.
        SearchActivity again = open();
        ViewGroup chips = again.findViewById(R.id.flowLayout);
        assertEquals(2, chips.getChildCount());
        // Newest first, so the first chip is coat.
        assertEquals("coat", ((TextView) chips.getChildAt(0)).getText().toString());

        // Past the click debouncer's interval, as a user's tap would be.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        again.findViewById(R.id.deleteIv).performClick();
        ShadowLooper.idleMainLooper();
        // Clearing empties both the chips on screen and the store.
        assertEquals(0, chips.getChildCount());
        assertTrue(SearchHistoryStore.getStore().history().isEmpty());
    }
}
