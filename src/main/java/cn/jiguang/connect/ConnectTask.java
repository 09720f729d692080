/*
 * Runs one connection attempt as a Callable: call asks the reporter for a strategy, takes the next
 * endpoint from the pool and opens a BufferedConnection to it. The callback is checked for abort
 * and the config for stop both before and after the blocking connect, and a late abort or stop
 * closes the new connection. Each finished attempt is saved through AddressSelector.recordResult,
 * feeding the ordering of later selections; failures are also sent to the reporter.
 */
package cn.jiguang.connect;

import android.os.SystemClock;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;

import cn.jiguang.domain.DomainConfig;
import cn.jiguang.request.ConnectionException;
import cn.jiguang.verifysdk.util.Logger;
import cn.jiguang.net.BufferedConnection;
import cn.jiguang.net.Connection;
import cn.jiguang.stats.TrafficStats;
import cn.jiguang.g.CacheKey;
import cn.jiguang.g.PreferenceStore;
import cn.jiguang.f.CryptoUtils;
import cn.jiguang.f.h_2;
import app.core.StringDecoder;

public class ConnectTask implements Callable {

	public final ConnectCallback callback;
	public final ConnectReporter reporter;
	public final AddressPool pool;
	public final ConnectConfig config;

	public ConnectTask(
		final ConnectReporter reporter,
		final ConnectCallback callback,
		final AddressPool pool,
		final ConnectConfig config
	) {
		this.callback = callback;
		this.reporter = reporter;
		this.pool = pool;
		this.config = config;
	}

	public Connection selectAndConnect() {
		Connection conn = null;
		try {
			if (this.pool != null) {
				int strat = this.reporter.getStrategy();
				HostPort host = this.pool.nextAddress(strat);

				conn = this.connect(host);
			}
		} catch (Throwable thw) {
			Logger.error(
				StringDecoder.decode(""),
				(new StringBuilder())
					.append(StringDecoder.decode(""))
					.append(thw)
					.toString()
			);
		}

		return conn;
	}

	public Connection connect(HostPort addr) throws UnknownHostException {
		// return early if already aborted
		if (this.callback.isAborted()) {
			return null;
		}

		if (this.config == null || this.config.stopped) {
			// Code -991 marks a stopped or missing config; the callback hears of it, while an
			// abort returns null silently.
			final ConnectionException err = new ConnectionException(
				-991,
				null
			);
			this.callback.onError(err);
			return null;
		} else if (addr == null) {
			return null;
		}

		// The override rewrites the pooled HostPort itself, so logs, history keys and the saved
		// last address all use the overridden host and port.
		if (!TextUtils.isEmpty(DomainConfig.backupHostOverride)) {
			addr.host = DomainConfig.backupHostOverride;
			addr.resolvedAddress = InetAddress.getByName(addr.host);
		}
		if (DomainConfig.backupPortOverride > 0) {
			addr.port = DomainConfig.backupPortOverride;
		}

		Logger.debug(StringDecoder.decode(""), (new StringBuilder())
			.append(StringDecoder.decode(""))
			.append(addr.resolvedAddress)
			.append(StringDecoder.decode(""))
			.append(addr.port)
			.toString()
		);

		final long startTime = SystemClock.uptimeMillis();
		final BufferedConnection conn = new BufferedConnection(
			8128,
			20
		);
		// A code of 0 means success; any other code is passed to the reporter and logged.
		final int code = conn.connect(addr.host, addr.port);

		if (this.callback.isAborted()) {
			h_2.closeQuietly(conn);
			return null;
		}

		if (this.config != null && this.config.stopped) {
			final ConnectionException err = new ConnectionException(
				-991,
				null
			);
			this.callback.onError(err);

			h_2.closeQuietly(conn);
			return null;
		}

		// Measured with uptimeMillis, so time in deep sleep is not counted; this cost is stored as
		// latency only on failure.
		final long cost = SystemClock.uptimeMillis() - startTime;
		if (code == 0) {
			// connect success
			boolean isIPv4 = addr.resolvedAddress instanceof Inet4Address
				|| CryptoUtils.isIpv4Address(addr.host);
			PreferenceStore.put(reporter.context, CacheKey.lastAddress().value(addr.toString()));
			final String msg = (new StringBuilder())
				.append(StringDecoder.decode(""))
				.append(addr.resolvedAddress)
				.append(StringDecoder.decode(""))
				.append(addr.port)
				.toString();
			Logger.info(
				StringDecoder.decode(""),
				msg
			);

			callback.onConnected(conn);
			// Success is saved with latency 0, which RECORD_ORDER treats as unknown, so successes
			// are ranked among themselves by timestamp alone.
			AddressSelector.recordResult(reporter.context, addr, 1, 0);
			return conn;

		} else {
			// connect failed
			final long totalFlow = TrafficStats.getTotalFlow(reporter.context);
			reporter.report(2, addr.host, addr.port, totalFlow, cost, code);

			Logger.warn(
				StringDecoder.decode(""),
				(new StringBuilder())
					.append(StringDecoder.decode(""))
					.append(code)
					.append(StringDecoder.decode(""))
					.append(addr.resolvedAddress)
					.append(StringDecoder.decode(""))
					.append(addr.port)
					.append(StringDecoder.decode(""))
					.append(cost)
					.toString()
			);
			AddressSelector.recordResult(reporter.context, addr, -1, cost);
			h_2.closeQuietly(conn);
			return null;
		}
	}

	@Override
	public Object call() {
		return this.selectAndConnect();
	}
}
