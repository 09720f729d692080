/*
 * Tests the account settings screens for the seed user logged in by phone: changing the phone in
 * two steps, logging out, removing the account, and the version row. setUp requests an SMS code
 * through the API, logs in with the code read from the server's state, and keeps the server's user
 * object so a later assertion can show that the same record moved to the new phone.
 * ModifyPhoneCheckLastActivity must verify the old phone's code before ModifyPhoneActivity accepts
 * a new number; the refusal test skips that step.
 */
package com.dorrovio.user.activity.setting;

import static com.dorrovio.user.activity.LoginTest.click;
import static com.dorrovio.user.activity.LoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.core.api.UserApi;
import app.core.impl.net.ApiClient;
import app.core.impl.util.AppConfig;
import app.core.impl.util.UserManager;
import app.util.AppSettings;
import app.util.ResourceUtils;
import backend.BackendServer;

import com.dorrovio.user.R;
import com.dorrovio.user.activity.LoginWxActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The version row, changing the phone, logging out and removing the account, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    private static final String OLD_PHONE = "13800000001";
    private static final String NEW_PHONE = "13900000020";
    private BackendServer server;
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        ResourceUtils.setContext(RuntimeEnvironment.getApplication());
        server = BackendServer.create();
        server.start();
        System.setProperty("dorrovio.api.url", server.url());
        // the seed user logs in by phone, as the login screen does
        UserApi api = ApiClient.create(UserApi.class);
        api.getSmsCode(OLD_PHONE, 1).blockingFirst();
        // blockingFirst on both calls keeps them in order: the code exists before the login reads
        // it.
        UserManager.instance.saveUser(api.loginPhone(OLD_PHONE, server.state.codeSentTo(OLD_PHONE), "").blockingFirst().getData());
        // Kept by reference: assertSame later proves the server moved this very record rather than
        // creating a new one.
        user = server.state.userByPhone(OLD_PHONE);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("dorrovio.api.url");
        server.shutdown();
    }

    private void enterNewPhone(ModifyPhoneActivity activity) throws Exception {
        ((EditText) activity.findViewById(R.id.phoneEdit)).setText(NEW_PHONE);
        click(activity, R.id.getCodeTv);
        // Poll until the server has issued a code to the new phone.
        waitFor(() -> server.state.codeSentTo(NEW_PHONE) != null);
        ((EditText) activity.findViewById(R.id.codeEdit)).setText(server.state.codeSentTo(NEW_PHONE));
        click(activity, R.id.confirmTv);
    }

    @Test
    public void changingThePhoneChecksTheOldCodeThenSavesTheNewNumber() throws Exception {
        ModifyPhoneCheckLastActivity check = Robolectric.buildActivity(ModifyPhoneCheckLastActivity.class).setup().get();
        // No phone is typed: this screen sends the code to the logged-in user's current phone.
        click(check, R.id.getCodeTv);
        waitFor(() -> server.state.codeSentTo(OLD_PHONE) != null);
        ((EditText) check.findViewById(R.id.codeEdit)).setText(server.state.codeSentTo(OLD_PHONE));
        click(check, R.id.confirmTv);
        // Polling for the code to vanish is the only sign that the check step finished before the
        // next screen opens.
        waitFor(() -> server.state.codeSentTo(OLD_PHONE) == null); // the backend took the code

        ModifyPhoneActivity modify = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        enterNewPhone(modify);

        waitFor(modify::isFinishing);
        // The local phone and the cached flag change, while on the server the user moves to the
        // new number and the old key is gone.
        assertEquals(NEW_PHONE, AppConfig.instance.phone());
        assertTrue(AppSettings.INSTANCE.getExistCachedMobile());
        assertSame(user, server.state.userByPhone(NEW_PHONE));
        assertNull(server.state.userByPhone(OLD_PHONE));
    }

    @Test
    public void aNewNumberWithoutTheOldCodeIsRefused() throws Exception {
        ModifyPhoneActivity modify = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        enterNewPhone(modify);

        // The loading dialog closing marks the refused reply as handled.
        waitFor(() -> !modify.loadingDialog.isShowing());
        assertFalse(modify.isFinishing());
        // The local phone is unchanged, and the server never created the new number.
        assertEquals(OLD_PHONE, AppConfig.instance.phone());
        assertNull(server.state.userByPhone(NEW_PHONE));
    }

    @Test
    public void logoutClearsTheSession() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.logoutTv);

        // Checked right after the click with no waiting, so logout takes effect synchronously.
        assertFalse(AppConfig.instance.isLoggedIn());
        assertFalse(AppSettings.INSTANCE.getExistCachedMobile());
        assertNull(UserManager.instance.getUser());
        // The next screen started is the WeChat login.
        assertEquals(LoginWxActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void removingTheAccountEndsLoggedOut() throws Exception {
        SettingAccountRemoveActivity remove = Robolectric.buildActivity(SettingAccountRemoveActivity.class).setup().get();
        click(remove, R.id.accountRemoveTv);

        // Removal waits on the server's reply, so poll until the session ends.
        waitFor(() -> !AppConfig.instance.isLoggedIn());
        assertFalse(AppSettings.INSTANCE.getExistCachedMobile());
        assertNull(server.state.userByPhone(OLD_PHONE));
    }

    @Test
    public void theVersionRowShowsTheManifestsVersionAndOpensTheNewerOnesDownload() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView version = setting.findViewById(R.id.versionTv);
        // 4.5.1 is the version the test expects the row to read from the manifest.
        waitFor(() -> "4.5.1".contentEquals(version.getText()));

        // the backend publishes 4.5.2: the row opens its download
        click(setting, R.id.versionView);
        // peek waits without consuming, so getNextStartedActivity then returns that same intent.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download is a view intent whose URL ends with the newer version's file name.
        assertTrue(download.getDataString().endsWith("app-4.5.2.apk"));
    }
}
