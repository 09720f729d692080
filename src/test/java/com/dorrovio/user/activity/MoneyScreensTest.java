/*
 * Runs the withdraw, Alipay account, income and team-list screens against a local BackendServer.
 * setUp logs a user in over the real API client, swaps in a plain refresh header and clears the
 * click debouncer. Each test builds a screen, lets asynchronous loads land through await, and then
 * reads or clicks views. The income test fetches the page its web view was given over HTTP, since
 * the web view does not render here.
 */
package com.dorrovio.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.api.UserApi;
import app.core.impl.net.ApiClient;
import app.core.impl.util.UserManager;
import app.util.ResourceUtils;
import backend.BackendServer;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrovio.ui.activity.start.MainActivity;
import com.dorrovio.user.R;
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

/** The money screens (withdraw, Alipay account, history) and the team list against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MoneyScreensTest {
    /**
     * Public so other tests can log in with the same number.
     */
    public static final String PHONE = "13800000001";
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Set before any screen is built, since screens read resources through it.
        ResourceUtils.setContext(app);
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
        String code = server.state.sendCode(PHONE);
        // Logs in synchronously through the app's own UserApi with the code the server sent, and
        // saves the user so every screen starts logged in.
        UserManager.instance.saveUser(ApiClient.create(UserApi.class).loginWithPhone(PHONE, code, "").blockingFirst().getData());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("dorrovio.api.url");
        server.shutdown();
    }

    /**
     * Polls up to 100 times, 50 ms apart, about 5 seconds. Each try drains the main looper, and a
     * condition still false fails with "timed out".
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void withdrawScreenShowsTheBalanceAndAcceptsOnlyAmountsBetweenMinimumAndBalance() throws Exception {
        WithdrawActivity screen = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        TextView balance = screen.findViewById(R.id.canWithdrawMoneyTv);
        // The balance may be shown as "25.50" or "25.5", so both forms count as loaded.
        await(() -> "25.50".equals(balance.getText().toString()) || "25.5".equals(balance.getText().toString()));
        assertEquals("30.00", ((TextView) screen.findViewById(R.id.lastMonthGetTv)).getText().toString());
        EditText amount = screen.findViewById(R.id.moneyEdit);
        CheckedTextView button = screen.findViewById(R.id.cashWithdrawalCtv);
        // The button's checked state is read as enabled. Each change is followed by idling the
        // looper, so the screen's reaction to the new text has run before the check.
        amount.setText("30");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("above the balance", button.isChecked());
        amount.setText("0.5");
        shadowOf(Looper.getMainLooper()).idle();
        // Since 0.5 is refused and 10 is accepted, the minimum lies above 0.5 and at most 10.
        assertFalse("below the minimum", button.isChecked());
        amount.setText("10");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(button.isChecked());
        amount.setText(balance.getText());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the whole balance", button.isChecked());
        // Appending a digit to the whole balance makes it larger. Example: "25.50" becomes
        // "25.509", which is 0.009 over the balance, and "25.5" becomes "25.59".
        amount.append("9");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("a digit more than the balance", button.isChecked());
    }

    private static void bindAlipayAccount() throws Exception {
        // Fills both fields, waits past the debounce and confirms. The screen finishing is taken
        // as the account being saved.
        WDAccountSetActivity set = Robolectric.buildActivity(WDAccountSetActivity.class).setup().get();
        ((EditText) set.findViewById(R.id.alipayName)).setText("Lin");
        ((EditText) set.findViewById(R.id.alipayNumber)).setText("lin@example.com");
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click debounce
        set.findViewById(R.id.confirmTv).performClick();
        await(set::isFinishing);
    }

    @Test
    public void settingTheAlipayAccountSavesItAndTheManagerShowsIt() throws Exception {
        bindAlipayAccount();

        // A new manager screen has to load the account from the backend, so the number is awaited
        // before the name is read.
        WDAccountManagerActivity manager = Robolectric.buildActivity(WDAccountManagerActivity.class).setup().get();
        TextView number = manager.findViewById(R.id.payNumber);
        await(() -> "lin@example.com".equals(number.getText().toString()));
        assertEquals("Lin", ((TextView) manager.findViewById(R.id.payName)).getText().toString());
    }

    @Test
    public void afterBindingAnAccountTheMeTabsWithdrawRowOpensWithdraw() throws Exception {
        bindAlipayAccount();
        // Tab 4 is the fifth tab, which the test name calls the Me tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        ((BottomNavigationBar) main.findViewById(com.dorrovio.R.id.navigationBar)).selectTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        CheckedTextView withdraw = main.findViewById(com.dorrovio.R.id.withdrawTv);
        await(withdraw::isChecked); // the user's info arrived: not forbidden to withdraw
        // Moves the clock past the debounce and drops earlier started intents, so the only intent
        // read is the one from the withdraw click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(app).clearNextStartedActivities();
        withdraw.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WithdrawActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theIncomePageShowsTheUsersFiguresAndItsMenuTheQuestions() throws Exception {
        IncomeActivity screen = Robolectric.buildActivity(IncomeActivity.class).setup().get();
        // Its web view's page should show the user's total earned.
        assertTrue(fetchShownPage(screen.findViewById(R.id.webView)).contains("<td>Total earned</td><td>88.80</td>"));

        androidx.appcompat.widget.Toolbar bar = screen.findViewById(R.id.titleBar);
        // The question menu item opens a dialog whose own web view shows the questions page.
        bar.getMenu().performIdentifierAction(R.id.action_question, 0);
        android.app.Dialog questions = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(fetchShownPage(questions.getWindow().getDecorView()).contains("When is a rebate paid?"));
    }

    /** The page the web view under root loaded, fetched as the web view would (Robolectric's web view shows nothing). */
    private static String fetchShownPage(android.view.View root) throws Exception {
        // A breadth-first search from root that stops at the first WebView at the head of the
        // queue. If the tree has no WebView, the queue empties and pop throws.
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>(java.util.List.of(root));
        while (!(views.peek() instanceof android.webkit.WebView)) {
            android.view.View v = views.pop();
            for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                views.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        String url = shadowOf((android.webkit.WebView) views.peek()).getLastLoadedUrl();
        // try-with-resources closes the response after the body is read.
        try (okhttp3.Response page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return page.body().string();
        }
    }

    @Test
    public void teamListLoadsEveryPage() throws Exception {
        MyTeamUsersActivity screen = Robolectric.buildActivity(MyTeamUsersActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // the user scrolls to the end of the list, which asks for the next page, until the last one
        await(() -> {
            // Every try scrolls to the last item, which asks the list for its next page. The wait
            // ends once all 23 entries have loaded.
            list.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getData().size() == 23;
        });
    }

    /**
     * Just enough of a header for SmartRefreshLayout to accept: no attributes and no style.
     */
    public static final class PlainHeader extends SimpleComponent implements RefreshHeader {
        public PlainHeader(Context context) {
            super(context, null, 0);
        }
    }
}
