/*
 * Sends binary request packets to report servers over persistent per-address connections and
 * tracks each request until a response, timeout or failure. createTask builds a task with a
 * persisted id, and submitTask picks candidate addresses, prefers one that already has a
 * connection, records the task in pendingTasks and passes it to sendTask. sendTask either writes
 * the packet on a connected socket or registers a new connection and starts pollConnection on an
 * executor thread. pollConnection connects, triggers a resend of unsent tasks, and loops reading
 * responses, which handleResponse matches back to tasks by id. Alarms keyed 50000+taskId retry a
 * task after 15 s, and alarms keyed 60000+connection id close an idle connection after 31 s;
 * RequestHandler serves both the alarms and the posted actions.
 */
package cn.jiguang.request;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.api.ReportCallBack;
import cn.jiguang.verifysdk.util.Logger;
import cn.jiguang.net.BufferedConnection;
import cn.jiguang.net.Connection;
import cn.jiguang.timer.AlarmScheduler;
import cn.jiguang.timer.TimerTask;
import cn.jiguang.packet.PacketWriter;
import cn.jiguang.connect.HostPort;
import cn.jiguang.domain.DomainConfig;
import cn.jiguang.event.EventReporter;
import cn.jiguang.executor.ExecutorManager;
import cn.jiguang.f.CryptoUtils;
import cn.jiguang.f.h_2;
import cn.jiguang.f.NetworkUtils;
import cn.jiguang.g.CacheKey;
import cn.jiguang.g.PreferenceStore;

import app.core.StringDecoder;

import java.io.Closeable;
import java.io.File;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestManager {

	/**
	 * Counter behind nextPacketId; its values number connections, and 60000 plus a value keys that
	 * connection's idle alarm.
	 */
	public static int sequence;

	/**
	 * The read loop in pollConnection exits once this is true.
	 */
	public final AtomicBoolean stopped = new AtomicBoolean(false);

	/**
	 * Address to (connection id, connection). A record exists from sendTask until closeConnection
	 * removes it, even before the connect succeeds, so its presence alone stops sendTask from
	 * opening a second connection.
	 */
	public final Map<HostPort, Pair<Integer, Connection>> connections = new ConcurrentHashMap<>();

	/**
	 * Per address, the tasks awaiting a response, keyed by taskId; the same id travels in the
	 * packet header and comes back in the response.
	 */
	public final Map<HostPort, ConcurrentHashMap<Integer, RequestTask>> pendingTasks = new ConcurrentHashMap<>();

	/**
	 * Maps a tag group key to its ordered address set; filled lazily from preferences and replaced
	 * whole by loadAddressMap.
	 */
	public Map<String, Set<HostPort>> addressMap = new HashMap<>();
	public static RequestManager instance;

	public static RequestManager getInstance() {
		if (instance == null) {
			synchronized (RequestManager.class) {
				if (instance == null) {
					instance = new RequestManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Leaves candidates null, which submitTask treats as a first submission.
	 */
	public RequestTask createTask(Context context, JSONObject extras, byte[] payload, int jcmd, File attachedFile,
			Set<String> tags, ReportCallBack callBack) {
		RequestTask task = new RequestTask();
		task.extras = extras;
		task.command = jcmd;
		task.payload = payload;
		task.file = attachedFile;
		task.tags = tags;
		task.taskId = nextSequence(context);
		task.callback = callBack;

		return task;
	}

	/**
	 * Also serves retries from timeouts, closed connections and non-zero responses. Each attempt
	 * removes the chosen address from candidates, so the number of attempts is bounded by the
	 * candidate set size.
	 */
	public void submitTask(Context context, RequestTask task) {
		try {
			boolean sendNew = task.candidates == null;
			if (sendNew) {
				AlarmScheduler.getInstance().init(context);
				task.candidates = selectAddresses(context, task.tags);
				Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + task);
			}

			// No network fails with -2 before a candidate is used up.
			if (!NetworkUtils.isNetworkConnected(context)) {
				failTask(context, task, -2);
				return;
			}

			// Example: candidates {A,B}; the first attempt uses A and leaves {B}, a retry uses B
			// and leaves {}, and the next retry fails here with -1.
			if (task.candidates == null || task.candidates.isEmpty()) {
				failTask(context, task, -1);
				return;
			}

			// prefer an address that already has an open connection
			HostPort address = null;
			// Takes the first candidate that has a connection record, whether or not it is
			// connected yet.
			for (HostPort a : connections.keySet()) {
				if (task.candidates.contains(a)) {
					Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + a);
					address = a;
					break;
				}
			}
			if (address == null) {
				address = task.candidates.iterator().next();
				Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + address);
			}
			task.address = address;
			// Removing it makes a later retry move on to a different address.
			task.candidates.remove(address);

			if (sendNew) {
				// Only the first submission arms the 15 s retry alarm here; sendPacket re-arms the
				// same key when the packet is actually written.
				AlarmScheduler.getInstance().schedule(50000 + task.taskId, 15000, new RequestHandler(context, task));
			}

			ConcurrentHashMap<Integer, RequestTask> ct = pendingTasks.get(address);
			if (ct == null) {
				ct = new ConcurrentHashMap<>();
				pendingTasks.put(address, ct);
			}
			// Marked unsent so resendPending writes it once the connection comes up, if sendTask
			// cannot write it now.
			task.sent = false;
			ct.put(task.taskId, task);

			sendTask(context, address, task);
		} catch (Throwable e) {
			Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + e);
		}
	}

	/**
	 * Persisted across runs and seeded with a random value in 0..9999 on first use. Example:
	 * stored 9999 becomes 10000, then 0. The range keeps the id within a short in the header and
	 * keeps 50000+id below 60000, so handleMessage can tell task alarms from connection alarms.
	 */
	public static synchronized int nextSequence(Context context) {
		Integer taskId = PreferenceStore.read(context, CacheKey.taskSequence());
		if (taskId == null) {
			taskId = Math.abs(new SecureRandom().nextInt(10000));
		}

		taskId++;
		taskId %= 10000;

		PreferenceStore.set(context, CacheKey.taskSequence().value(taskId));
		return taskId;
	}

	private RequestTask removeTask(HostPort address, int taskId) {
		RequestTask task = null;
		// Returns null when the address is null or holds no such task.
		ConcurrentHashMap<Integer, RequestTask> ctask = address != null ? pendingTasks.get(address) : null;
		if (ctask != null) {
			task = ctask.get(taskId);
			ctask.remove(taskId);
		}
		return task;
	}

	/**
	 * Yields 1, 2, … 9999, then 0 after wrapping; synchronized because callers run on several
	 * threads.
	 */
	public static synchronized int nextPacketId() {
		sequence++;
		sequence %= 10000;
		return sequence;
	}

	/**
	 * Example: tag x maps to {A,B} and y to {B,C}, giving {B}; adding z mapped to {D} empties the
	 * intersection, so the default entry is used instead. A tag that is unknown or has no
	 * addresses also falls back. The result may be null if the default entry is missing.
	 */
	private Set<HostPort> lookupAddresses(Context context, Set<String> tags) {
		ensureAddressMapLoaded(context);

		// intersection of the addresses of all tags; falls back to the default entry
		Set<HostPort> result = null;
		if (tags != null && !tags.isEmpty()) {
			for (String tag : tags) {
				tag = normalizeKey(tag);
				Set<HostPort> ad = addressMap.get(tag);
				if (ad == null || ad.isEmpty()) {
					result = null;
					break;
				}
				if (result == null) {
					result = new LinkedHashSet<>(ad);
				} else {
					result.retainAll(ad);
				}

				if (result.isEmpty()) {
					result = null;
					break;
				}
			}
		}

		if (result == null) {
			result = addressMap.get(StringDecoder.decode(""));
		}
		return result;
	}

	private void ensureAddressMapLoaded(Context context) {
		// Loads only while the map is empty; a malformed stored value is ignored and the map stays
		// empty.
		if ((this.addressMap == null || this.addressMap.isEmpty())) {
			String amStr = PreferenceStore.get(context, CacheKey.reportAddresses());
			if (!TextUtils.isEmpty(amStr)) {
				try {
					loadAddressMap(new JSONObject(amStr));
				} catch (JSONException e) {
				}
			}
		}
	}

	// maps a tag to the key of its address group
	private String normalizeKey(String key) {
		// Fixed groups of tag names share one key; any other tag keeps its own name only if the
		// map has it, otherwise it gets the default key.
		if (TextUtils.isEmpty(key)) {
			return StringDecoder.decode("");
		}

		if (key.equals(StringDecoder.decode("")) || key.equals(StringDecoder.decode(""))
				|| key.equals(StringDecoder.decode("")) || key.equals(StringDecoder.decode(""))
				|| key.equals(StringDecoder.decode("")) || key.equals(StringDecoder.decode(""))
				|| key.equals(StringDecoder.decode(""))) {
			return StringDecoder.decode("");
		}

		if (key.equals(StringDecoder.decode("")) || key.equals(StringDecoder.decode(""))
				|| key.equals(StringDecoder.decode(""))) {
			return StringDecoder.decode("");
		}

		if (key.equals(StringDecoder.decode("")) || key.equals(StringDecoder.decode(""))
				|| key.equals(StringDecoder.decode(""))) {
			return StringDecoder.decode("");
		}

		if (key.equals(StringDecoder.decode(""))) {
			return StringDecoder.decode("");
		}

		if (key.equals(StringDecoder.decode(""))) {
			return StringDecoder.decode("");
		}

		return addressMap.containsKey(key) ? key : StringDecoder.decode("");
	}

	/**
	 * Each JSON key becomes a tag; entries that fail to parse or are unusable are dropped. A tag
	 * with no usable address is still stored with an empty set, which lookupAddresses treats as
	 * missing. A JSON error abandons the whole load and keeps the previous map.
	 */
	private void loadAddressMap(JSONObject amJo) {
		if (amJo == null || amJo.length() == 0) {
			return;
		}

		try {
			Map<String, Set<HostPort>> addMap = new HashMap<>();
			Iterator<String> it = amJo.keys();
			while (it.hasNext()) {
				String tag = it.next();
				JSONArray jlist = amJo.optJSONArray(tag);

				Set<HostPort> ad = new LinkedHashSet<>();
				addMap.put(tag, ad);

				if (jlist != null) {
					for (int i = 0; i < jlist.length(); i++) {
						String host = jlist.getString(i);
						HostPort h = HostPort.parse(host);
						if (h != null && h.isUsable()) {
							ad.add(h);
						}
					}
				}
			}

			if (!addMap.isEmpty()) {
				addressMap = addMap;
			}
		} catch (JSONException e) {
		}
	}

	/**
	 * A usable configured report host overrides the tag lookup entirely. The result is never null
	 * but may be empty, which submitTask fails with -1.
	 */
	private LinkedHashSet<HostPort> selectAddresses(Context context, Set<String> tags) {
		LinkedHashSet<HostPort> result = new LinkedHashSet<>();

		String cHost = DomainConfig.getReportHost();
		HostPort host = HostPort.parse(cHost);
		if (host != null && host.isUsable()) {
			result.add(host);
		} else {
			Set<HostPort> set = lookupAddresses(context, tags);
			if (set != null) {
				for (HostPort hostPort : set) {
					if (hostPort != null && hostPort.isUsable()) {
						result.add(hostPort);
					}
				}
			}
		}

		Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + result);
		return result;
	}

	/**
	 * Synchronized so two tasks for the same address cannot both create a connection. If the
	 * connection exists but is not yet connected, the task waits in pendingTasks with sent false.
	 */
	private synchronized void sendTask(Context context, HostPort address, RequestTask task) {
		Pair<Integer, Connection> record = connections.get(address);
		Connection conn = record != null ? record.second : null;

		if (conn == null) {
			// The 30 KB buffer equals the largest packet buildPacket allows: 30683 + 37 = 30720.
			conn = new BufferedConnection(30 * 1024, 19);
			int c = nextPacketId();
			connections.put(address, new Pair<>(c, conn));

			RequestHandler handler = new RequestHandler(context, RequestHandler.POLL_CONNECTION, address);
			ExecutorManager.execute(StringDecoder.decode(""), handler);
		} else if (conn.isConnected()) {
			sendPacket(context, record.first, conn, address, task);
		}
	}

	/**
	 * After writing, re-arms both the connection's 31 s idle alarm and the task's 15 s retry
	 * alarm.
	 */
	private void sendPacket(Context context, int c, Connection conn, HostPort address, RequestTask task) {

		byte[] data = buildPacket(context, task.payload, task.command, task.taskId);

		// buildPacket returns null for an empty or oversized payload.
		if (data == null || data.length == 0) {
			Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + task);
			failTask(context, task, -1);
			return;
		}

		Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + data.length + StringDecoder.decode("") + task);
		task.sent = true;

		conn.send(data);

		AlarmScheduler.getInstance().schedule(60000 + c, 31000, new RequestHandler(context, address));
		AlarmScheduler.getInstance().schedule(50000 + task.taskId, 15000, new RequestHandler(context, task));
	}

	/**
	 * Removes the task from its address, cancels its retry alarm and posts a CLOSE_TASK carrying
	 * the error code.
	 */
	private void failTask(Context context, RequestTask task, int error) {
		HostPort address = task.address;
		if (address != null) {
			ConcurrentHashMap<Integer, RequestTask> ct = pendingTasks.get(address);
			if (ct != null) {
				ct.remove(task.taskId);
			}
		}

		AlarmScheduler.getInstance().cancel(50000 + task.taskId);
		RequestHandler handler = new RequestHandler(context, RequestHandler.CLOSE_TASK, task);
		handler.errorCode = error;
		EventReporter.postIdleTask(handler);
	}

	/**
	 * Runs on an executor thread and blocks while reading. It returns at once if the record was
	 * removed or the connection is already connected.
	 */
	private void pollConnection(Context context, HostPort addr) {
		if (addr == null) {
			return;
		}

		try {
			Pair<Integer, Connection> record = connections.get(addr);
			if (record == null) {
				return;
			}

			Connection conn = record.second;
			if (conn == null || (conn.isConnected())) {
				return;
			}

			Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + record.first + StringDecoder.decode("") + addr);

			// 0 means connected.
			int ret = conn.connect(addr.host, addr.port);
			if (ret == 0) {
				EventReporter.postIdleTask(new RequestHandler(context, RequestHandler.RESEND_PENDING, addr));

				RequestHandler handler = new RequestHandler(context, addr);
				// Rescheduling the same handler after each response pushes the idle close 31 s
				// further out.
				while (!stopped.get()) {
					try {
						ByteBuffer buf = conn.read();
						handleResponse(context, buf, addr);

						AlarmScheduler.getInstance().schedule(60000 + record.first, 31000, handler);
					} catch (ConnectionException e) {
						if (e.code != -997) {
							Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + e);
						}
						break;
					}
				}
			} else {
				closeConnection(context, addr, 0);
			}
			// Once reading ends, closing with error 0 resubmits the still-pending tasks to other
			// candidates, or fails them with -2 when offline.
			closeConnection(context, addr, 0);
			String tag;
			String msg;
			if (stopped.get()) {
				tag = StringDecoder.decode("");
				msg = StringDecoder.decode("");
			} else {
				tag = StringDecoder.decode("");
				msg = StringDecoder.decode("");
			}
			Logger.warn(tag, msg);
		} catch (Throwable e) {
			Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
		}

	}

	/**
	 * Writes only tasks whose sent flag is false. It arms the idle alarm even when nothing is
	 * sent, so an unused connection closes after 31 s.
	 */
	private void resendPending(Context context, HostPort addr) {
		Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + addr + StringDecoder.decode(""));
		ConcurrentHashMap<Integer, RequestTask> pt = pendingTasks.get(addr);
		Pair<Integer, Connection> record = connections.get(addr);
		if (record == null) {
			return;
		}
		if (pt != null) {
			Connection conn = record.second;
			if (conn != null && conn.isConnected()) {
				for (RequestTask task : pt.values()) {
					if (task != null && !task.sent) {
						sendPacket(context, record.first, conn, addr, task);
					}
				}
			}
		}
		AlarmScheduler.getInstance().schedule(60000 + record.first, 31000, new RequestHandler(context, addr));
	}

	private void closeConnection(Context context, HostPort addr, int error) {
		// Removing the record and the pending map first means stale alarms and responses for this
		// address find nothing.
		Pair<Integer, Connection> record = connections.remove(addr);
		int c = 0;
		if (record != null) {
			c = record.first;

			Connection conn = record.second;
			h_2.closeQuietly((Closeable) conn);
		}

		ConcurrentHashMap<Integer, RequestTask> ct = pendingTasks.remove(addr);

		// An error-free close while offline is reported as -2 rather than retried.
		if (error == 0) {
			boolean networking = NetworkUtils.isNetworkConnected(context);
			if (!networking) {
				error = -2;
			}
		}

		if (ct != null && ct.size() > 0) {
			Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + c + StringDecoder.decode("") + addr + (error == 0 ? StringDecoder.decode("") : (StringDecoder.decode("") + error)));
			for (RequestTask task : ct.values()) {
				if (task == null) {
					continue;
				}

				// Cancels the old retry alarm so the task is not submitted twice.
				AlarmScheduler.getInstance().cancel(50000 + task.taskId);

				if (error == 0) {
					submitTask(context, task);
				} else {
					RequestHandler handler = new RequestHandler(context, RequestHandler.CLOSE_TASK, task);
					handler.errorCode = error;
					EventReporter.postIdleTask(handler);
				}
			}
		} else if (c > 0) {
			Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + c + StringDecoder.decode("") + addr + StringDecoder.decode(""));
		}
	}

	// 37-byte header followed by the payload
	private byte[] buildPacket(Context context, byte[] payload, int command, int taskId) {
		// Layout: 2-byte total length, version byte 1, 4-byte session, 8-byte timestamp, 16-byte
		// signature, 4-byte command and 2-byte taskId, which adds up to 37. The cap 30683 keeps
		// the packet within 30720 bytes.
		if (payload == null || payload.length == 0 || payload.length > 30683) {
			return null;
		}

		PacketWriter pw = new PacketWriter(payload.length + 37);
		pw.writeShort(0);
		pw.writeByte(1);
		long sess = CommandDispatcher.getInstance().getSessionId();
		pw.writeInt(sess);
		long timestamp = PreferenceStore.get(context, CacheKey.timestamp());
		pw.writeLong(timestamp);

		byte[] sign = computeSignature(context, timestamp, payload);

		pw.writeBytes(sign);
		pw.writeInt(command);
		pw.writeShort(taskId);
		pw.writeBytes(payload);
		// The total length is known only after the payload, so it is written back into the two
		// bytes reserved at the start.
		pw.writeShortAt(pw.size(), 0);

		return pw.toByteArray();
	}

	private void handleResponse(Context context, ByteBuffer buf, HostPort addr) {
		try {
			Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + buf.array().length);
			// Only byte 2 equal to 0 or 1 is accepted; the taskId is read at offset 15 and the
			// result code at offset 17.
			int c = buf.get(2);
			if (c == 1 || c == 0) {
				short taskId = buf.getShort(15);
				short response = buf.getShort(17);

				Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + taskId + StringDecoder.decode("") + response);
				AlarmScheduler.getInstance().cancel(50000 + taskId);

				// A task that already timed out and was resubmitted is gone from this address, so
				// its late response is ignored.
				RequestTask task = removeTask(addr, taskId);
				if (task != null) {
					if (response == 0) {
						RequestHandler handler = new RequestHandler(context, RequestHandler.CLOSE_TASK, task);
						handler.errorCode = response;
						EventReporter.postIdleTask(handler);
					} else if (response == 401) {
						RequestHandler handler = new RequestHandler(context, RequestHandler.CLOSE_TASK, task);
						handler.errorCode = response;
						EventReporter.postIdleTask(handler);
						closeConnection(context, addr, response);
					} else {
						// Any other code retries the task on its next candidate.
						submitTask(context, task);
					}
				}
			} else {
				Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
			}
		} catch (Throwable e) {
			Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + e);
		}
	}

	/**
	 * Digests the timestamp, a hash of the stored sign key and a hash of the payload, then forces
	 * the result to exactly 16 bytes for the header slot: null gives zeros, a longer digest is
	 * truncated and a shorter one is zero-padded.
	 */
	public static byte[] computeSignature(Context context, long timestamp, byte[] payload) {
		byte[] key = CryptoUtils.digest(timestamp + CryptoUtils.hashText(PreferenceStore.get(context, CacheKey.signKey()))
				+ CryptoUtils.hashBytes(payload));
		if (key == null) {
			return new byte[16];
		} else if (key.length == 16) {
			return key;
		} else {
			byte[] ret = new byte[16];
			System.arraycopy(key, 0, ret, 0, Math.min(key.length, 16));
			return ret;
		}
	}

	/**
	 * Serves two roles: an alarm callback through handleMessage, where msg.what is the alarm key,
	 * and a Runnable through run, chosen by action. The two-argument constructor leaves action 0,
	 * which run ignores.
	 */
	public static class RequestHandler extends TimerTask implements Runnable {

		private static final int POLL_CONNECTION   = 1;
		private static final int RESEND_PENDING    = 2;
		private static final int CLOSE_TASK        = 3;

		public final Object      target;
		public Context           context;

		public int               errorCode;
		public int               action;

		public RequestHandler(Context context, Object target) {
			this.context = context;

			this.target = target;
		}

		public RequestHandler(Context context, int action, Object target) {
			this.context = context;
			this.action = action;
			this.target = target;
		}

		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			// Checks the higher range first: keys of 60000 and up are connection idle alarms, and
			// 50000–59999 are task timeouts.
			if (what >= 60000) {
				if (target instanceof HostPort) {
					Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + target);
					getInstance().closeConnection(context, (HostPort) target, 0);
				}
			} else if (what >= 50000) {
				if (target instanceof RequestTask) {
					RequestTask task = (RequestTask) target;
					Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + task);

					// On timeout the task is dropped from its old address and resubmitted, which
					// moves it to its next candidate or fails it.
					getInstance().removeTask(task.address, task.taskId);
					getInstance().submitTask(context, task);
				}
			}
		}

		@Override
		public void run() {
			try {
				switch(action) {
				case POLL_CONNECTION:
					if (target instanceof HostPort) {
						getInstance().pollConnection(context, (HostPort) target);
					}
					break;
				case RESEND_PENDING:
					if (target instanceof HostPort) {
						getInstance().resendPending(context, (HostPort) target);
					}
					break;
				case CLOSE_TASK:
					if (target instanceof RequestTask) {
						RequestTask task = (RequestTask) target;
						Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + task +
								StringDecoder.decode("") + errorCode);
						// errorCode is 0 on success, -1 when there is no address or no packet, -2
						// when offline, or the server's code.
						JCoreManager.onEvent(context, StringDecoder.decode(""), 61, "", null, errorCode, task.extras, task.payload, task.command, task.file, task.tags,
								task.callback);
					}
					break;
				}
			} catch (Throwable ignored) {
			}
		}
	}

	/**
	 * Request data set once by createTask, plus routing state that the manager changes on every
	 * attempt.
	 */
	public static class RequestTask {

		public int taskId = -1;
		public byte[] payload;
		public int command;
		public JSONObject extras;
		public File file;
		public Set<String> tags;

		public transient ReportCallBack callback;

		/**
		 * Null until the first submitTask; it shrinks by one address per attempt.
		 */
		public LinkedHashSet<HostPort> candidates;
		public HostPort address;
		/**
		 * True once the packet has been written on the current connection.
		 */
		public boolean sent;

		@Override
		public String toString() {
			return StringDecoder.decode("") + tags + StringDecoder.decode("") + taskId + StringDecoder.decode("") + address + StringDecoder.decode("")
					+ candidates + "";
		}
	}
}
