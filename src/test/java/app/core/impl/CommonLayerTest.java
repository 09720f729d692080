/*
 * Checks two shared pieces that every screen relies on. The first is the session, written through
 * one singleton and read back through AppConfig, AppSettings, UserPrefs and UserManager. The
 * second is ApiClient's request path to a local BackendServer. The session test's steps depend on
 * order, since each save or clear changes what the next assertion sees; the network test sets the
 * URL property before creating the client and clears it in finally.
 */
package app.core.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.api.MiscApi;
import app.core.impl.net.ApiClient;
import app.core.impl.util.AppConfig;
import app.core.impl.util.UserManager;
import app.media.UserPrefs;
import app.util.AppSettings;
import app.util.ResourceUtils;
import backend.BackendServer;

import com.dorrovio.common.bean.DataBean;
import com.dorrovio.common.bean.UserBean;
import com.dorrovio.common.bean.jump.CommonJumpBean;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The session store and the network client, as every screen uses them. */
@RunWith(RobolectricTestRunner.class)
public class CommonLayerTest {
    @Before
    public void setUp() {
        // Set first, before any singleton below is touched.
        ResourceUtils.setContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void sessionReadsBackUnderEveryNameWhatOneNameWrote() {
        UserBean user = new UserBean();
        user.token = "tok";
        user.mobile = "13800000001";
        // One save must make the token, the logged-in and bound states, the cached mobile and the
        // current user visible through the other accessors.
        UserManager.instance.saveUser(user);
        assertEquals("tok", AppConfig.instance.getToken());
        assertTrue(AppConfig.instance.isLoggedIn());
        // Bound here because the saved user has a mobile number; the next save, without one, must
        // turn this false.
        assertTrue(AppConfig.instance.isBound());
        assertTrue(AppSettings.INSTANCE.hasCachedMobile());
        assertEquals("13800000001", UserManager.instance.currentUser().mobile);

        // Written through UserPrefs and read through AppConfig.phone, so both names must share one
        // stored value.
        UserPrefs.INSTANCE.setMobile("13900000002");
        assertEquals("13900000002", AppConfig.instance.phone());

        UserBean wechat = new UserBean(); // a user without a phone keeps no earlier number
        wechat.token = "tok2";
        // Saving a user with a token but no mobile replaces the earlier user, so the old number
        // must no longer count as bound.
        UserManager.instance.saveUser(wechat);
        assertFalse(AppConfig.instance.isBound());

        // clearLogin must end the logged-in state even though a token was saved just before.
        AppConfig.instance.clearLogin();
        assertFalse(AppConfig.instance.isLoggedIn());
    }

    @Test
    public void networkClientParsesTheBackendsAnswerThroughTheInterceptors() throws Exception {
        BackendServer server = BackendServer.create();
        server.start();
        try {
            System.setProperty("dorrovio.api.url", server.url());
            DataBean<List<CommonJumpBean>> notices =
                    ApiClient.create(MiscApi.class).getNoticeList(110).blockingFirst();
            // An errorcode of 0 and a non-empty list show the body passed through the interceptors
            // and was parsed into DataBean.
            assertEquals(0, notices.getErrorcode());
            assertFalse(notices.getData().isEmpty());
        } finally {
            System.clearProperty("dorrovio.api.url");
            server.shutdown();
        }
    }
}
