/*
 * Drives the launcher activity in Robolectric against a backend started for each test, with its
 * URL passed in through a system property and a user logged in by phone before any screen is
 * built. setUp asks the server's state to issue a code, reads that code back and saves the login
 * answer through UserManager, so every tab loads as that user. tearDown clears the property and
 * stops the server, so the next test starts fresh. Tests switch tabs through the bottom bar, use
 * visible to find the fragment shown in the main container, and use await to poll until
 * asynchronously loaded text or item counts arrive.
 */
package com.dorrovio.ui.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.circle.ui.CircleFragment;
import app.core.discover.page.DiscoverFragment;
import app.core.impl.util.UserManager;
import app.core.shop.page.ShopFragment;
import app.home.ui.HomeFragment;
import app.home.ui.MeFragment;
import app.main.common.navigation.NavigatorHolder;
import backend.BackendServer;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.dorrovio.R;
import com.dorrovio.common.bean.UserBean;
import com.dorrovio.user.activity.setting.SettingActivity;
import com.google.gson.Gson;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start: the launcher activity with its five tabs, each showing the backend's data. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.create();
        server.start();
        // Set only after start(), since url() is known once the server is listening; tearDown
        // clears it so no later test reaches a stopped server.
        System.setProperty("dorrovio.api.url", server.url());
        server.state.sendCode("13800000001");
        // The code is read back from the server's state, so the login below always uses the one
        // just issued and no screen is needed to obtain it.
        String code = server.state.codeSentTo("13800000001");
        // The login answer is JSON text that Gson parses into UserBean, which is then saved as the
        // current user.
        UserManager.instance.saveUser(new Gson().fromJson(
                server.state.loginByPhone("13800000001", code), UserBean.class));
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("dorrovio.api.url");
        server.shutdown();
    }

    @Test
    public void startsOnHomeAndEachTabShowsItsFragmentWithTheBackendsData() {
        // Resumed but not laid out: ShopPlatformAdapter's item size reads a hidden system service
        // name (DisplayUtils.getScreenWidth), so binding a platform item throws.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        Fragment home = visible(activity);
        assertTrue(home instanceof HomeFragment);
        // The unread-notice badge; the index's tabs can't be built (BaseListFragment's hidden number).
        TextView badge = home.getView().findViewById(R.id.noticeTv);
        // The badge is filled after a network round trip, so poll; "4" is the unread count the
        // backend's data is expected to give.
        await(() -> "4".contentEquals(badge.getText()));

        BottomNavigationBar bar = activity.findViewById(R.id.navigationBar);
        // Tabs are numbered from 0 (home) to 4 (me), as the final getCurrentTab check of 4 bears
        // out.
        bar.selectTab(1);
        Fragment shop = visible(activity);
        assertTrue(shop instanceof ShopFragment);
        RecyclerView platforms = shop.getView().findViewById(R.id.recycler);
        // Counts adapter items rather than child views, because the activity was never laid out
        // and no item gets bound.
        await(() -> platforms.getAdapter().getItemCount() == 3);

        bar.selectTab(2);
        Fragment discover = visible(activity);
        assertTrue(discover instanceof DiscoverFragment);
        TextView mySub = discover.getView().findViewById(R.id.mySubTv);
        await(() -> "12".contentEquals(mySub.getText()));

        bar.selectTab(3);
        // Only the fragment type is checked for this tab; no data is awaited.
        assertTrue(visible(activity) instanceof CircleFragment);

        bar.selectTab(4);
        Fragment me = visible(activity);
        assertTrue(me instanceof MeFragment);
        TextView nickName = me.getView().findViewById(R.id.nickNameTv);
        await(() -> "Lin".contentEquals(nickName.getText()));
        // The activity's own record of the current tab agrees with the bar after the last switch.
        assertEquals(4, activity.getCurrentTab());
    }

    @Test
    public void backWithNothingToHandleSendsTheTaskBack() {
        // setup() runs the whole lifecycle up to a visible, resumed activity, unlike the explicit
        // create/start/resume chain in the first test.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        // With home showing and nothing else to handle back, the whole task is moved to the
        // background.
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void aNewIntentWithoutTagSelectsTheInjectedPosition() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The intent carries only a position extra, so position 2 alone must choose the discover
        // tab.
        controller.newIntent(new Intent().putExtra("position", 2));
        // The tab switch from newIntent posts fragment work to the main looper; idling runs it
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, controller.get().getCurrentTab());
        assertTrue(visible(controller.get()) instanceof DiscoverFragment);
    }

    @Test
    public void recreatingTheScreenKeepsTheSelectedTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationBar) controller.get().findViewById(R.id.navigationBar)).selectTab(2);
        // Idle so the tab switch is committed before recreate saves the instance state.
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity through saved state; controller.get() then
        // returns the new instance.
        controller.recreate();
        assertEquals(2, controller.get().getCurrentTab());
        // The rebuilt activity shows the discover fragment again rather than falling back to home.
        assertTrue(visible(controller.get()) instanceof DiscoverFragment);
    }

    @Test
    public void routeHomeFromAnotherScreenReachesTheRunningHomeScreensNewIntent() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationBar) home.get().findViewById(R.id.navigationBar)).selectTab(4);
        SettingActivity other = Robolectric.buildActivity(SettingActivity.class).setup().get();

        NavigatorHolder.instance().navigate(other); // "back to shopping", as FavoriteActivity does: route "home"
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records started activities without launching them, so the intent is taken
        // from the application's shadow.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(started.getComponent(), 0);
        // the one home screen of the task: Android hands it the intent instead of stacking a second one
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        // Deliver by hand what singleTask makes Android deliver: the intent reaches the existing
        // home instance, which must switch back to tab 0.
        home.newIntent(started);
        assertTrue(visible(home.get()) instanceof HomeFragment);
        assertEquals(0, home.get().getCurrentTab());
    }

    /**
     * Returns the last fragment whose container is the main one and that is added and not hidden,
     * so hidden tab fragments in the same container are skipped; returns null when none qualifies,
     * which makes the instanceof checks fail.
     */
    private static Fragment visible(MainActivity activity) {
        // Idle first so fragment transactions posted by selectTab are committed before the search.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.mainContainer && f.isAdded() && !f.isHidden()) {
                shown = f;
            }
        }
        return shown;
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about 5 seconds, idling the main looper after each
     * sleep so network callbacks posted there run; a condition that never holds fails the final
     * assertion.
     */
    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Interruption becomes a test failure, since this method declares no checked
                // exception.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
