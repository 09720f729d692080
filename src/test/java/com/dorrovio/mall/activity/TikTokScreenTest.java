/*
 * Drives the hot-product video feed under Robolectric against a fresh BackendServer reached
 * through dorrovio.api.url. Before a screen is built, setup registers the feed's five video URLs
 * with ShadowMediaPlayer and makes PlainHeader the default refresh header. This file's await()
 * moves the paused main looper's clock 100 ms each round, so posts with a delay also run, not only
 * those due now. playingUrl() reads BaseVideoView's private mUrl by reflection, to see which video
 * the single shared player was given.
 */
package com.dorrovio.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.util.ResourceUtils;
import backend.BackendServer;

import com.dorrovio.common.bean.product.ProductBean;
import com.dorrovio.common.bean.product.VideoBean;
import com.dorrovio.mall.R;
import com.dorrovio.mall.adapter.TiktokAdapter;
import com.dorrovio.user.activity.MoneyScreensTest.PlainHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/** The hot-product video feed against the backend stand-in: the products as vertical pages, the first one playing. */
@RunWith(RobolectricTestRunner.class)
public class TikTokScreenTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ResourceUtils.setContext(app);
        server = BackendServer.create();
        server.start();
        System.setProperty("dorrovio.api.url", server.url());
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((c, layout) -> new PlainHeader(c));
        // Robolectric's media player plays only sources it is told about: the feed's videos
        for (int i = 1; i <= 5; i++) {
            // URLs p1 to p5, each declared 1000 ms long with a 0 ms preparation delay; a URL not
            // registered here would not play.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://video.example.com/p" + i + ".mp4"),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("dorrovio.api.url");
        server.shutdown();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // idleFor advances the looper clock, so delayed messages such as placing the player
            // run too; at most 100 rounds, about 5 s real time and 10 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static List<String> ids(TiktokAdapter adapter) {
        List<String> ids = new ArrayList<>();
        for (ProductBean p : adapter.getData()) {
            ids.add(p.product_id);
        }
        return ids;
    }

    private static String playingUrl(VideoView player) throws Exception {
        // mUrl is declared on BaseVideoView, so the field is looked up on that class and not on
        // VideoView.
        Field url = BaseVideoView.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        return (String) url.get(player);
    }

    @Test
    public void showsTheHotProductsAsVerticalPagesAndPlaysTheFirstVideo() throws Exception {
        TikTokActivity screen = Robolectric.buildActivity(TikTokActivity.class,
                new Intent(app, TikTokActivity.class)).setup().get();
        ViewPager2 pager = screen.findViewById(R.id.vvp);
        TiktokAdapter adapter = (TiktokAdapter) pager.getAdapter();
        await(() -> adapter.getData().size() == 5);
        assertEquals(Arrays.asList("p1", "p2", "p3", "p4", "p5"), ids(adapter));
        // The feed's pages are stacked vertically, one product per page.
        assertEquals(ViewPager2.ORIENTATION_VERTICAL, pager.getOrientation());

        // the single player sits in the first page's container, set to the first product's video
        VideoView player = screen.getVideoView();
        await(() -> player.getParent() != null);
        // The pager's first child is its internal RecyclerView, where the page view holders live.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // assertSame requires the player to be the very view inside page 0's container.
        assertSame(pages.findViewHolderForLayoutPosition(0).itemView.findViewById(R.id.container), player.getParent());
        assertEquals("https://video.example.com/p1.mp4", playingUrl(player));
    }

    @Test
    public void openedOnAChosenProductPlaysItThenAppendsTheFeedWithoutRepeats() throws Exception {
        // Two products passed in by the caller, each with its own video URL; p3 is the one chosen.
        ArrayList<ProductBean> passed = new ArrayList<>();
        for (String id : new String[] {"p2", "p3"}) {
            ProductBean p = new ProductBean();
            p.product_id = id;
            p.videoInfo = new VideoBean();
            p.videoInfo.zhiboUrl = "https://video.example.com/" + id + ".mp4";
            passed.add(p);
        }
        // checkProductId names the passed product to open on, and data carries the passed list.
        Intent intent = new Intent(app, TikTokActivity.class).putExtra("checkProductId", "p3").putExtra("data", passed);
        TikTokActivity screen = Robolectric.buildActivity(TikTokActivity.class, intent).setup().get();
        ViewPager2 pager = screen.findViewById(R.id.vvp);
        TiktokAdapter adapter = (TiktokAdapter) pager.getAdapter();
        // More than 2 means the fetched feed has been added after the two passed products.
        await(() -> adapter.getData().size() > 2);
        // the fetched p2 and p3 are already shown, so only the others are appended
        assertEquals(Arrays.asList("p2", "p3", "p1", "p4", "p5"), ids(adapter));
        // p3 is at index 1 of the passed list, so the pager opens on page 1.
        assertEquals(1, pager.getCurrentItem());
        await(() -> screen.getVideoView().getParent() != null);
        // The player is set to the chosen product's video and not to the first page's.
        assertEquals("https://video.example.com/p3.mp4", playingUrl(screen.getVideoView()));
    }
}
