/*
 * Runs the activity module's screens under Robolectric against a local BackendServer, reached
 * through the dorrovio.api.url property. setUp starts the server, installs a plain refresh header,
 * resets the click debouncer and logs a phone user in through the real UserApi. Every screen
 * therefore opens for a logged-in user with the server's seeded data. Tests build activities, wait
 * with MoneyScreensTest.await for data to show, click rows and dialogs, then confirm the outcome
 * by querying the same server through ApiClient.
 */
package com.dorrovio.act.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.act.dialog.CoinDialog;
import app.core.act.dialog.PrizeDialog;
import app.core.api.EveryDayApi;
import app.core.api.UserApi;
import app.core.feature.dialog.DeviceInfoProvider;
import app.core.impl.net.ApiClient;
import app.core.impl.util.UserManager;
import app.util.ResourceUtils;
import backend.BackendServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrovio.act.R;
import com.dorrovio.act.bean.RotaPrizeBean;
import com.dorrovio.act.view.WheelSurfView;
import com.dorrovio.common.view.ntf.NtfEmptyView;
import com.dorrovio.user.activity.MoneyScreensTest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiaojinzi.component.impl.Router;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The activity screens (gift exchange, prizes, coins, red packets, lucky wheel) for a logged-in user against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ActScreensTest {
    /**
     * A new server for each test keeps balances and prizes changed by one test out of the next.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ResourceUtils.setContext(app);
        server = BackendServer.create();
        server.start();
        // This is set before the login below because that call already goes through ApiClient.
        System.setProperty("dorrovio.api.url", server.url());
        // Every refresh layout gets MoneyScreensTest's PlainHeader instead of the app's default
        // header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((c, layout) -> new MoneyScreensTest.PlainHeader(c));
        // Sets the private static lastClick to 0 through reflection, so clicks in this test are
        // not measured against another test's last click.
        java.lang.reflect.Field last = app.core.impl.util.ClickDebouncer.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        last.setLong(null, 0L);
        // The server issues a code for the phone, and loginWithPhone exchanges it for the user,
        // who is saved as current. blockingFirst makes the login finish before any test body runs.
        String code = server.state.sendCode(MoneyScreensTest.PHONE);
        UserManager.instance.saveUser(ApiClient.create(UserApi.class)
                .loginWithPhone(MoneyScreensTest.PHONE, code, "").blockingFirst().getData());
    }

    @After
    public void tearDown() throws Exception {
        // Clearing the property stops later test classes from reaching a server that has been shut
        // down.
        System.clearProperty("dorrovio.api.url");
        server.shutdown();
    }

    /**
     * Runs every queued main-looper task without moving the clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * All of these screens use the R.id.recycler id, and its adapter is a BaseQuickAdapter.
     */
    private static BaseQuickAdapter<?, ?> list(android.app.Activity a) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recycler)).getAdapter();
    }

    /** Whether the list lays out anything on the screen (its rows or its empty view). */
    private static boolean shown(android.app.Activity a) {
        // Drains the looper first so pending layout passes have run; the child count then covers
        // either the rows or the empty view.
        idle();
        return ((RecyclerView) a.findViewById(R.id.recycler)).getChildCount() > 0;
    }

    @Test
    public void theLoginGuardedRouteOpensTheScreenForALoggedInUser() {
        // The route is resolved through the Router; thanks to setUp's login it starts MyHbActivity
        // directly.
        Router.with(RuntimeEnvironment.getApplication()).path("my_hb").navigate();
        idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyHbActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void exchangingAGiftWithEnoughCoinsLowersTheBalanceAndListsThePrize() throws Exception {
        ExchangeActivity screen = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        // Waits for the starting balance of 120 and the three gifts loaded from the server.
        MoneyScreensTest.await(() -> "120".equals(text(screen, R.id.coinTv)) && list(screen).getData().size() == 3);
        RecyclerView recycler = screen.findViewById(R.id.recycler);
        recycler.measure(0, 0);
        // The list is measured and laid out by hand at 1000×2000, so view holders exist for the
        // row clicks.
        recycler.layout(0, 0, 1000, 2000);
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick(); // the 50-coin phone stand
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CoinDialog);
        // Confirming the CoinDialog performs the exchange: 120 − 50 = 70, checked on the server
        // through getGifts.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmTv).performClick();
        EveryDayApi api = ApiClient.create(EveryDayApi.class);
        MoneyScreensTest.await(() -> "70".equals(api.getGifts().blockingFirst().getData().coin));

        MyWelfareCoinActivity coins = Robolectric.buildActivity(MyWelfareCoinActivity.class).setup().get();
        MoneyScreensTest.await(() -> "70".equals(text(coins, R.id.flbnumberTv)));
        // The coin screen shows the new balance of 70 and lists two entries.
        assertEquals(2, list(coins).getData().size());
        MyExchangePrizeActivity prizes = Robolectric.buildActivity(MyExchangePrizeActivity.class).setup().get();
        MoneyScreensTest.await(() -> list(prizes).getData().size() == 1);
        // The exchanged gift is now the only entry in the prize list.
        assertEquals("Phone stand", ((com.dorrovio.act.bean.PrizeBean) list(prizes).getItem(0)).name);
    }

    @Test
    public void noPrizesYetShowsTheEmptyView() throws Exception {
        MyExchangePrizeActivity prizes = Robolectric.buildActivity(MyExchangePrizeActivity.class).setup().get();
        MoneyScreensTest.await(() -> list(prizes).getEmptyView() != null
                && ((ViewGroup) list(prizes).getEmptyView()).getChildAt(0) instanceof NtfEmptyView);
        assertEquals(0, list(prizes).getData().size());
        // With no data, shown is true only because the empty view was laid out.
        assertTrue(shown(prizes));
    }

    @Test
    public void aGiftDearerThanTheCoinsShowsPrizeDialogWhoseConfirmClosesTheScreen() throws Exception {
        ExchangeActivity screen = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        MoneyScreensTest.await(() -> list(screen).getData().size() == 3);
        RecyclerView recycler = screen.findViewById(R.id.recycler);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        // The third gift costs 500 coins against a balance of 120, so a PrizeDialog opens instead
        // of the CoinDialog.
        recycler.findViewHolderForAdapterPosition(2).itemView.performClick(); // 500 coins
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrizeDialog);
        dialog.findViewById(R.id.confirmTv).performClick();
        assertTrue(screen.isFinishing());
        // The balance is still 120 on the server, so no exchange took place.
        assertEquals("120", ApiClient.create(EveryDayApi.class).getGifts().blockingFirst().getData().coin);
    }

    @Test
    public void theWheelLandsOnThePrizeTheServerChose() throws Exception {
        RotaryTableActivity screen = Robolectric.buildActivity(RotaryTableActivity.class).setup().get();
        WheelSurfView wheel = screen.findViewById(R.id.wheelSurfView2);
        // the prizes' pictures are loaded, then the wheel carries their names
        MoneyScreensTest.await(() -> screen.getWheelConfig().getPrizeNames() != null
                && "5 coins".equals(screen.getWheelConfig().getPrizeNames()[0]));
        assertEquals("Free spins left: 1", text(screen, R.id.freenumberTv));
        ((ViewGroup) wheel).getChildAt(1).performClick(); // the centre button spins
        // Up to 60 rounds, each sleeping 50 ms of real time and then advancing the looper 200 ms
        // of virtual time, about 12 s in all. This lets the spin animation run until the
        // DeviceInfoProvider dialog appears.
        for (int i = 0; i < 60 && !(ShadowDialog.getLatestDialog() instanceof DeviceInfoProvider); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the turn's animation runs
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof DeviceInfoProvider);
        // The prize won is the first entry on page 1 of the user's prize record.
        String won = ApiClient.create(EveryDayApi.class).prizes(1).blockingFirst().getData().lists.get(0).name;
        List<RotaPrizeBean> prizes = ApiClient.create(EveryDayApi.class).g().blockingFirst().getData().prizes;
        float rotation = ((ViewGroup) wheel).getChildAt(0).getRotation();
        // Maps the final rotation to a slot index. Example: with 8 prizes each slot is 45°; a
        // rotation of 1530 gives 1530 % 360 = 90, then (360 − 90) % 360 = 270, and 270 / 45 = slot
        // 6. A rotation of 720 gives 0, then 360 % 360 = 0, which is slot 0.
        int landed = (int) (((360f - rotation % 360f) % 360f) / (360f / prizes.size()));
        assertEquals(won, prizes.get(landed).prize);
    }

    @Test
    public void redPacketsShowTheMoneyAndTheirRowsAndAnAmountAboveItIsRefused() throws Exception {
        MyHbActivity packets = Robolectric.buildActivity(MyHbActivity.class).setup().get();
        // Waits for the balance of ¥12.50 from the server.
        MoneyScreensTest.await(() -> "¥12.50".equals(text(packets, R.id.moneyTv)));
        assertEquals(2, list(packets).getData().size());
        assertTrue(shown(packets));

        ImmediaDrawActivity draw = Robolectric.buildActivity(ImmediaDrawActivity.class).setup().get();
        // The withdraw screen shows the withdrawable amount of 12.50.
        MoneyScreensTest.await(() -> "12.50".equals(text(draw, R.id.hintMoneyTv)));
        EditText amount = draw.findViewById(R.id.moneyEdit);
        CheckedTextView button = draw.findViewById(R.id.cashWithdrawalCtv);
        // 20 is above 12.50, so the button stays unchecked; 5 then checks it. The idle after each
        // change lets any posted update run before the button is read.
        amount.setText("20");
        idle();
        assertFalse("above the balance", button.isChecked());
        amount.setText("5");
        idle();
        assertTrue(button.isChecked());
    }
}
