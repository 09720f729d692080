package app.bootstrap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import app.core.StringDecoder;
import app.buoy.log.Logger;
import app.core.sdk.session.SessionManager;
import vendor.sdk.config.api.SettingsStore;
import app.core.sdk.support.report2.Reporter;
import app.core.sdk.support.report2.StatsReporter;
import app.util2.FileUtils;

/**
 * Central lightweight bootstrap that wires together session, reporter, and file system helpers.
 */
public class AppBootstrap {

	public static final Object lock = new Object();
	public Context appContext;

	@SuppressLint("StaticFieldLeak")
	public static AppBootstrap instance;

	public static AppBootstrap getInstance() {
		if (instance == null)
			createInstance();
		return instance;
	}

	public static synchronized void createInstance() {
		if (instance == null) {
			instance = new AppBootstrap();
		}
	}

	private void initComponents() {
		String apiKey = SettingsStore.getApiKey();
		String secretKey = SettingsStore.getSecretKey();
		String[] allowedHosts = SettingsStore.getAllowedHosts();
		int debugMode = SettingsStore.getDebugMode();

		if (TextUtils.isEmpty(apiKey) || TextUtils.isEmpty(secretKey)) {
			// Without both keys, release the reporter and clear the stored settings
			Reporter.release();
			SettingsStore.clear();
			Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
			return;
		}

		// Initialize session and reporter
		SessionManager.getInstance().init(appContext);
		Reporter.getInstance().init(appContext);

		if (debugMode == 1) {
			StatsReporter.getInstance(appContext).startWithHosts(allowedHosts);
		} else {
			StatsReporter.getInstance(appContext).start();
		}
	}

	public void init(Context context) {
		synchronized (lock) {
			if (appContext != null) {
				return;
			}
			appContext = context;
		}

		initComponents();
	}

	public void reset(boolean clearCache) {
		if (appContext == null) {
			Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
			return;
		}

		Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
		if (clearCache) {
			FileUtils.clearAppCache(appContext);
		}
		initComponents();
	}
}
