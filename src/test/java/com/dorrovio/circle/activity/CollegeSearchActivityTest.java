/*
 * Drives the circle search screen under Robolectric against a local BackendServer, whose URL is
 * published through the dorrovio.api.url system property. setUp starts the server, installs a
 * plain refresh header and clears the click debouncer's static last tap. tearDown removes the
 * property, stops the server and clears the tap again. Each test enters a word, either through the
 * edit box and the search button or through performSearch. It then waits with await, which drains
 * the main looper until the history chips or the result list appear, and checks titles, counts and
 * the stored history.
 */
package com.dorrovio.circle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.data.local.search.SearchHistoryStore;
import app.util.ResourceUtils;
import backend.BackendServer;

import com.dorrovio.circle.R;
import com.dorrovio.circle.adapter.BlendAdapter;
import com.dorrovio.common.view.layout.XFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The circle search (CollegeSearchActivity with SearchFragment and BlendFragment) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CollegeSearchActivityTest {
    /**
     * One server per test: created and started in setUp, shut down in tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ResourceUtils.setContext(app);
        server = BackendServer.create();
        server.start();
        // Set before any activity is built, so the screens created later in the test see this
        // server's URL.
        System.setProperty("dorrovio.api.url", server.url());
        // App's default refresh header (LottieHeader) loads an animation whose asset name is hidden
        // in the source, which fails; a plain header stands in for it here.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((c, layout) -> new PlainHeader(c));
        // Cleared here as well as in tearDown, so a tap left behind by another test class cannot
        // swallow this test's first tap.
        forgetLastTap();
    }

    /** The click debouncer's last tap outlives a test while the clock starts again: forget it. */
    private static void forgetLastTap() throws Exception {
        // The field is static, so setLong with a null target resets it once for every caller, and
        // 0L puts the last tap at the start of the clock.
        java.lang.reflect.Field last = app.core.impl.util.ClickDebouncer.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("dorrovio.api.url");
        server.shutdown();
        forgetLastTap();
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about five seconds, draining the main looper after
     * each sleep so that results posted back from background requests get delivered; a condition
     * still false after that fails with "timed out".
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void tap(View view) {
        // Moves the main looper clock one second forward so the debouncer accepts the click, and
        // idles afterwards so the work the click posted runs before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The posts shown (the adapter's count adds its load-more row). */
    private static int results(RecyclerView recycler) {
        // Counts the adapter's data list, so two posts give 2 whatever extra row the adapter
        // shows; the cast assumes the list holds a BlendAdapter.
        return ((BlendAdapter) recycler.getAdapter()).getData().size();
    }

    private static String firstTitle(RecyclerView recycler) {
        // Reads the first laid-out child, so callers wait for getChildCount() > 0 before using it.
        return ((TextView) recycler.getChildAt(0).findViewById(R.id.nickNameTv)).getText().toString();
    }

    @Test
    public void searchShowsResultsRecordsTheWordAndTheHistoryChipSearchesAgain() throws Exception {
        // setup() takes the activity through create, start and resume before the first wait.
        CollegeSearchActivity activity = Robolectric.buildActivity(CollegeSearchActivity.class).setup().get();
        // the history (SearchFragment) comes first
        await(() -> activity.findViewById(R.id.flowLayout) != null);

        ((EditText) activity.findViewById(R.id.searchEdit)).setText("dress");
        // The button goes through tap, so the one-second clock step keeps the debouncer from
        // ignoring it.
        tap(activity.findViewById(R.id.searchTv));
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Both conditions are needed: the data can arrive before the RecyclerView has laid out any
        // child for firstTitle to read.
        await(() -> results(recycler) == 2 && recycler.getChildCount() > 0);
        assertEquals("Summer dress picks", firstTitle(recycler));
        // The searched word is stored, and index 0 of the loaded history holds it.
        assertEquals("dress", SearchHistoryStore.load().get(0));

        // back from the results shows the history, whose chip searches the word again
        activity.onBackPressed();
        // Exactly one chip is expected, the word just searched, which the chip tap below then
        // uses.
        await(() -> activity.findViewById(R.id.flowLayout) != null
                && ((XFlowLayout) activity.findViewById(R.id.flowLayout)).getChildCount() == 1);
        tap(((XFlowLayout) activity.findViewById(R.id.flowLayout)).getChildAt(0));
        await(() -> activity.findViewById(R.id.recycler) != null
                && ((RecyclerView) activity.findViewById(R.id.recycler)).getChildCount() > 0);
        // Tapping the chip also puts its word back into the edit box.
        assertEquals("dress", ((EditText) activity.findViewById(R.id.searchEdit)).getText().toString());
        assertEquals("Summer dress picks", firstTitle(activity.findViewById(R.id.recycler)));
    }

    @Test
    public void aSecondSearchAsksTheServerForTheNewWord() throws Exception {
        CollegeSearchActivity activity = Robolectric.buildActivity(CollegeSearchActivity.class).setup().get();
        // the history (SearchFragment) comes first
        await(() -> activity.findViewById(R.id.flowLayout) != null);
        // performSearch skips the edit box and the button, so there is no click for the debouncer
        // to judge.
        activity.performSearch("dress");
        await(() -> activity.findViewById(R.id.recycler) != null
                && results(activity.findViewById(R.id.recycler)) == 2);
        // This list is kept from the first search, so the checks below prove that the fragment
        // already shown was refreshed rather than replaced.
        RecyclerView recycler = activity.findViewById(R.id.recycler);

        // the shown result fragment is refreshed with the new word (it reads the word it was given)
        activity.performSearch("kitchen");
        // The count falling from 2 to 1 shows that the new word's results replaced the old ones.
        await(() -> results(recycler) == 1 && recycler.getChildCount() > 0);
        assertEquals("Kitchen helpers", firstTitle(recycler));
    }

    /**
     * A SimpleComponent built with no attributes and style 0 that serves as the refresh header for
     * every SmartRefreshLayout created while these tests run.
     */
    static final class PlainHeader extends SimpleComponent implements RefreshHeader {
        PlainHeader(Context context) {
            super(context, null, 0);
        }
    }
}
