/*
 * Checks the invite screen for a user logged in by phone: the code text, the poster banner and the
 * copy button. setUp starts the backend, zeroes the click debouncer's remembered tap so the later
 * click is not dropped, and logs in with the phone shared from MoneyScreensTest. The test reads
 * the user's code from UserManager and compares it with what the text view, the poster adapter and
 * the clipboard hold.
 */
package com.dorrovio.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.api.UserApi;
import app.core.impl.net.ApiClient;
import app.core.impl.util.UserManager;
import app.util.ResourceUtils;
import backend.BackendServer;

import com.dorrovio.user.R;
import com.dorrovio.user.adapter.InviteImgAdapter;
import com.dorrovio.user.widget.InviteBanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The invite screen against the backend stand-in: the user's code, its copy, and the posters. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendActivityTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ResourceUtils.setContext(app);
        server = BackendServer.create();
        server.start();
        System.setProperty("dorrovio.api.url", server.url());
        // Reflection reaches the debouncer's private field; setLong with a null target works
        // because lastClick is static.
        java.lang.reflect.Field last = app.core.impl.util.ClickDebouncer.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        last.setLong(null, 0L);
        // sendCode hands back the issued code directly, so login needs no screen.
        String code = server.state.sendCode(MoneyScreensTest.PHONE);
        UserManager.instance.saveUser(ApiClient.create(UserApi.class).loginWithPhone(MoneyScreensTest.PHONE, code, "").blockingFirst().getData());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("dorrovio.api.url");
        server.shutdown();
    }

    @Test
    public void theInviteScreenShowsTheUsersCodeAndItsPostersAndCopiesTheCode() throws Exception {
        InviteFriendActivity activity = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        String code = String.valueOf(UserManager.instance.getUser().invitationCode);
        TextView codeView = activity.findViewById(R.id.myInviteCode);
        // contains rather than equals, so other text around the code in the view does not matter.
        assertTrue(codeView.getText().toString().contains(code));

        RecyclerView posters = ((InviteBanner) activity.findViewById(R.id.banner)).getmRecyclerView();
        // Two posters are expected; the adapter is checked for null first, since it may not be set
        // until the data arrives.
        MoneyScreensTest.await(() -> posters.getAdapter() != null && posters.getAdapter().getItemCount() == 2);
        // The poster adapter holds exactly the logged-in user's code.
        assertEquals(code, ((InviteImgAdapter) posters.getAdapter()).getInviteCode());

        // A second of fake time passes so the debouncer accepts the copy tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.findViewById(R.id.copyTv).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item is exactly the code, with nothing around it.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
