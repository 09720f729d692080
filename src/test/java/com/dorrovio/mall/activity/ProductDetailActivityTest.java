/*
 * Tests the product detail screen against a BackendServer. open() starts it with a product id and
 * a type, then waits until the title text contains the expected title. Logging in, and checking
 * favourites, go straight through UserApi with blocking calls, so the tests can compare what the
 * screen did with what the server holds. Clicks are preceded by a one-second clock step, and setUp
 * zeroes the debouncer's static last tap. The remaining tests cover the shop link, a buy that ends
 * in a server refusal, the error page for an unknown id and the category list shown for an invalid
 * product.
 */
package com.dorrovio.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.core.api.UserApi;
import app.core.impl.net.ApiClient;
import app.core.impl.util.UserManager;
import app.util.ResourceUtils;
import backend.BackendServer;

import com.dorrovio.common.bean.product.ProductBean;
import com.dorrovio.mall.R;
import com.dorrovio.user.activity.MoneyScreensTest;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The product detail page against the backend stand-in: details, collect, and the buy flow's login check. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {
    private BackendServer server;
    /**
     * The Robolectric application, used to build the start intents.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ResourceUtils.setContext(app);
        server = BackendServer.create();
        server.start();
        System.setProperty("dorrovio.api.url", server.url());
        // The field is static, so a null target resets it; 0L puts the last tap at the start of
        // the clock, so the one-second steps below are enough.
        java.lang.reflect.Field last = app.core.impl.util.ClickDebouncer.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("dorrovio.api.url");
        server.shutdown();
    }

    /**
     * Returns only after the asynchronously loaded title contains the given text, so callers can
     * read the other detail fields at once.
     */
    private ProductDetailActivity open(String productId, int type, String title) throws Exception {
        Intent intent = new Intent(app, ProductDetailActivity.class)
                .putExtra("productId", productId)
                .putExtra("type", type);
        ProductDetailActivity screen = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        TextView titleTv = screen.findViewById(R.id.titleTv);
        MoneyScreensTest.await(() -> titleTv.getText().toString().contains(title));
        return screen;
    }

    private ProductDetailActivity open(String productId) throws Exception {
        // "p1" is opened as type 1, whose seeded title is "Cotton summer dress".
        return open(productId, 1, "Cotton summer dress");
    }

    private void logIn() {
        String code = server.state.sendCode(MoneyScreensTest.PHONE);
        // The code returned by the server's sendCode is used for the phone login, and the returned
        // user is saved so the screen sees a logged-in user.
        UserManager.instance.saveUser(ApiClient.create(UserApi.class).loginWithPhone(MoneyScreensTest.PHONE, code, "").blockingFirst().getData());
    }

    private boolean isFavourite(String productId) {
        // Reads a single page of up to 100 favourites and scans it for the product id.
        for (ProductBean p : ApiClient.create(UserApi.class).getFavoriteProducts(1, 100).blockingFirst().getData().getDatas()) {
            if (productId.equals(p.product_id)) return true;
        }
        return false;
    }

    @Test
    public void startedWithAProductIdItShowsThatProductsTitleAndPrices() throws Exception {
        ProductDetailActivity screen = open("p1");
        assertEquals("49.00", ((TextView) screen.findViewById(R.id.finalPriceTv)).getText().toString());
        // The original price is shown with a currency sign, the final price without one.
        assertEquals("¥59.00", ((TextView) screen.findViewById(R.id.originalPriceTv)).getText().toString());
        assertEquals("Lin's shop", ((TextView) screen.findViewById(R.id.shopNameTv)).getText().toString());
    }

    @Test
    public void theTitleAndTheBuyButtonShowWholeInTheWindow() throws Exception {
        ProductDetailActivity screen = open("p1");
        shadowOf(Looper.getMainLooper()).idle();
        // A visible rect exactly as tall as the view means the title and the buy button are not
        // clipped by the window.
        for (int id : new int[] {R.id.titleTv, R.id.buyView}) {
            android.view.View view = screen.findViewById(id);
            android.graphics.Rect shown = new android.graphics.Rect();
            assertTrue(view.isShown() && view.getGlobalVisibleRect(shown));
            assertEquals(view.getHeight(), shown.height());
        }
    }

    @Test
    public void collectAddsTheProductToTheUsersFavourites() throws Exception {
        logIn();
        // Removed first, so the test does not depend on the server's starting favourites.
        ApiClient.create(UserApi.class).deleteFavorites(Collections.singletonList("p1")).blockingFirst();
        assertFalse(isFavourite("p1"));

        ProductDetailActivity screen = open("p1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click debounce
        screen.findViewById(R.id.collectTv).performClick();
        // The favourite lands on the server only after the request completes, so the server is
        // polled.
        MoneyScreensTest.await(() -> isFavourite("p1"));
    }

    @Test
    public void buyingWhileLoggedOutOpensTheLoginScreen() throws Exception {
        ProductDetailActivity screen = open("p1");
        // Moves the clock past the click debounce, as in the collect test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.buyView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // no platform dialog, no buy link: the login screen (route "login") opens instead
        assertNull(ShadowDialog.getLatestDialog());
        // The login screen is the next activity the detail screen starts.
        assertEquals(com.dorrovio.user.activity.LoginWxActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theStoreButtonOpensTheShopsUrl() throws Exception {
        ProductDetailActivity screen = open("p1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.goStoreTv).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The shop button sends an ACTION_VIEW intent whose data is the product's shop URL.
        assertEquals("https://shop.example.com/item/p1", opened.getDataString());
    }

    @Test
    public void buyingAJdProductAsksTheServerForItsLinkAndShowsTheRefusal() throws Exception {
        logIn();
        // "p5" opened as type 3 is the product whose buy asks the server for a link.
        ProductDetailActivity screen = open("p5", 3, "Steel sauce pan");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.buyView).performClick();
        // the platform dialog shows while the link is fetched; the seed product has no link to convert
        assertTrue(ShadowDialog.getLatestDialog() instanceof app.mall.dialog.GoodNavDialog);
        MoneyScreensTest.await(() -> "No product link".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal toast no activity is started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void anUnknownProductShowsTheErrorPage() throws Exception {
        // "nope" matches no product on the server, so the detail load fails.
        Intent intent = new Intent(app, ProductDetailActivity.class).putExtra("productId", "nope").putExtra("type", 1);
        ProductDetailActivity screen = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        android.view.ViewGroup content = screen.findViewById(android.R.id.content);
        // Looks for a NoInternetView among the direct children of the window's content view; the
        // wait times out if none appears.
        MoneyScreensTest.await(() -> {
            for (int i = 0; i < content.getChildCount(); i++) {
                if (content.getChildAt(i) instanceof com.dorrovio.common.view.NoInternetView) return true;
            }
            return false;
        });
    }

    @Test
    public void anInvalidProductListsTheOtherProductsOfItsCategory() throws Exception {
        Intent intent = new Intent(app, ProductDetailActivity.class)
                .putExtra("productId", "p1").putExtra("type", 1).putExtra("isValid", 0);
        ProductDetailActivity screen = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The list is the fragment placed in detailContainer, and its RecyclerView's adapter is
        // read as a BaseQuickAdapter.
        androidx.fragment.app.Fragment list = screen.getSupportFragmentManager().findFragmentById(R.id.detailContainer);
        androidx.recyclerview.widget.RecyclerView recycler = list.getView().findViewById(R.id.recycler);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) recycler.getAdapter();
        // Two products come back, p2 and p3, in that order, and p1 is not among them.
        MoneyScreensTest.await(() -> adapter.getData().size() == 2);
        assertEquals("p2", ((ProductBean) adapter.getData().get(0)).product_id);
        assertEquals("p3", ((ProductBean) adapter.getData().get(1)).product_id);
    }
}
