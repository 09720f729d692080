/*
 * Tests the invitation-code screen for a freshly logged-in user. setUp starts a backend, points
 * the app at it and logs a new user in through the WeChat-code API; submit then builds the screen,
 * types a code and taps the query button. The inviter's code must make that inviter the user's
 * parent and close the screen; the user's own code must leave the screen open with no parent set.
 */
package com.dorrovio.user.activity;

import static com.dorrovio.user.activity.LoginTest.click;
import static com.dorrovio.user.activity.LoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import app.core.api.UserApi;
import app.core.impl.net.ApiClient;
import app.core.impl.util.UserManager;
import app.util.ResourceUtils;
import backend.BackendServer;

import com.dorrovio.user.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Entering the inviter's code for the logged-in user, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InvitationCodeActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Gives ResourceUtils the application context before any screen is built.
        ResourceUtils.setContext(RuntimeEnvironment.getApplication());
        server = BackendServer.create();
        server.start();
        System.setProperty("dorrovio.api.url", server.url());
        // blockingFirst waits for the login reply on the test thread, so the user is saved before
        // any test body runs.
        UserManager.instance.saveUser(ApiClient.create(UserApi.class).loginWxCode("wx-invitee", "").blockingFirst().getData());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("dorrovio.api.url");
        server.shutdown();
    }

    private InvitationCodeActivity submit(String code) throws Exception {
        InvitationCodeActivity activity = Robolectric.buildActivity(InvitationCodeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.codeEdit)).setText(code);
        // click zeroes the debouncer and advances the clock first, so this tap is not swallowed.
        click(activity, R.id.queryTv);
        return activity;
    }

    @Test
    public void theInvitersCodeMakesThemTheParent() throws Exception {
        InvitationCodeActivity activity = submit("520001"); // the seed user 1001's code
        // The screen finishes only once the server has accepted the code.
        waitFor(activity::isFinishing);
        assertEquals("1001", UserManager.instance.getUser().parentId);
    }

    @Test
    public void ownCodeIsRefusedAndTheScreenStays() throws Exception {
        String own = String.valueOf(UserManager.instance.getUser().invitationCode);
        InvitationCodeActivity activity = submit(own);
        // The loading dialog closing means the refusal has been handled; only after that is "not
        // finishing" meaningful.
        waitFor(() -> !activity.loadingDialog.isShowing());
        assertFalse(activity.isFinishing());
        assertNull(UserManager.instance.getUser().parentId);
    }
}
