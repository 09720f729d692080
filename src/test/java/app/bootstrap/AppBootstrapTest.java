/*
 * Tests AppBootstrap's start-up against the shared singletons it touches: ConfigManager settings,
 * Reporter, StatsReporter and SettingsStore. setUp drops the bootstrap instance and clears options
 * and debug mode, so each test starts from a fresh bootstrap. Each test then sets keys, calls init
 * and checks which reporters run and which keys survive.
 */
package app.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.core.sdk.support.report2.Reporter;
import app.core.sdk.support.report2.StatsReporter;
import app.settings.ConfigManager;
import vendor.sdk.config.api.SettingsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Start-up wiring: with both SDK keys the session and reporters start; without them the settings are cleared. */
@RunWith(RobolectricTestRunner.class)
public class AppBootstrapTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Clearing the static instance makes getInstance build a new bootstrap, so an init from an
        // earlier test can't stop this test's init from running.
        AppBootstrap.instance = null;
        ConfigManager.getInstance().clearOptions();
        ConfigManager.getInstance().getSettings().setDebugMode(false);
    }

    @Test
    public void withBothKeysTheReportersStart() {
        ConfigManager.getInstance().getSettings().setApiKey("key");
        ConfigManager.getInstance().getSettings().setSecretKey("secret");
        ConfigManager.getInstance().getSettings().setDebugMode(true);

        // init reads the keys and the debug flag set just above, so they must be in place before
        // this call.
        AppBootstrap.getInstance().init(context);

        assertTrue(Reporter.getInstance().isInitialized());
        StatsReporter stats = StatsReporter.getInstance(context);
        assertTrue(stats.isStarted());
        // debug mode limits reporting to the allowed hosts (none set here)
        assertEquals(0, stats.getHosts().length);
        // The api key must reach SettingsStore, not only the settings object it was set on.
        assertEquals("key", SettingsStore.getApiKey());
    }

    @Test
    public void withoutTheSecretTheReporterIsReleasedAndTheKeysCleared() {
        ConfigManager.getInstance().getSettings().setApiKey("key");
        // The reporter is started first, so the assertion below shows init releasing it, not just
        // never starting it.
        Reporter.getInstance().init(context);

        AppBootstrap.getInstance().init(context);

        assertFalse(Reporter.getInstance().isInitialized());
        assertNull(SettingsStore.getApiKey());
    }

    @Test
    public void initRunsOnceAndResetNeedsAnInit() {
        // reset(false) must leave appContext null even when no init has run yet.
        AppBootstrap.getInstance().reset(false);
        assertNull(AppBootstrap.getInstance().appContext);

        AppBootstrap.getInstance().init(context);
        // A different Context, so the identity check below can tell which one init kept.
        Context other = context.createDeviceProtectedStorageContext();
        AppBootstrap.getInstance().init(other);
        // Reference comparison: the first init's context must be kept, and the second call must
        // not replace it.
        assertTrue(AppBootstrap.getInstance().appContext == context);
    }
}
