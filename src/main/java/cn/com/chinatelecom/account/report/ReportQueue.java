/*
 * Collects JSON report records, uploads them as one batch and keeps a failed batch in ReportFile
 * for a later try. uploadPending reads the stored mode from PrefsStore and, unless it is -2, hands
 * work to TaskExecutor; the task merges stored and new records in mergeQueue2, posts them through
 * postPayload, then either empties the store on result code 0 or writes the batch back with
 * persistQueue. The mode picks the new records: 0 takes all, -1 drops those whose decoded field is
 * 0, any other value takes none. mergeQueue2 is static synchronized, so two merges never read and
 * empty the store at once.
 */
package cn.com.chinatelecom.account.report;

import android.content.Context;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.Helper;
import cn.com.chinatelecom.account.api.codec.TextCodec;
import cn.com.chinatelecom.account.api.data.PrefsStore;
import cn.com.chinatelecom.account.api.data.UrlProvider;
import cn.com.chinatelecom.account.api.task.TaskExecutor;

import app.core.StringDecoder;

import java.net.URLEncoder;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportQueue extends TaskExecutor {

    /**
     * Written to the file to leave it empty; an empty read makes mergeQueue2 skip the stored part.
     */
    public static final String EMPTY = "";

    /**
     * buildAndSend, mergeQueue, clear and savePending only forward to postPayload, mergeQueue2,
     * clearStored and persistQueue.
     */
    public static String buildAndSend(Context context, Queue endpointQueue) {
        return postPayload(context, endpointQueue);
    }

    public static Queue mergeQueue(Context context, List msgQueue, int loginType) {
        return mergeQueue2(context, msgQueue, loginType);
    }

    public static void clear(Context context) {
        clearStored(context);
    }

    public static void saveState(Context context, int loginType) {
        try {
            // Failures to store the mode are only printed.
            PrefsStore.putInt(context, StringDecoder.decode(""), loginType);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void saveStateByName(Context context, String loginType) {
        int type;
        // Three decoded names map to 0, -1 and -2, anything else to 0; a null name throws from
        // equals.
        if (loginType.equals(StringDecoder.decode(""))) {
            type = 0;
        } else if (loginType.equals(StringDecoder.decode(""))) {
            type = -1;
        } else if (loginType.equals(StringDecoder.decode(""))) {
            type = -2;
        } else {
            type = 0;
        }
        saveState(context, type);
    }

    public static void uploadPending(final Context context, final List<String> endpointQueue) {
        int loginType = loadState(context);
        // Mode -2 stops here, so nothing is sent and stored records stay in the file.
        if (loginType == -2) {
            return;
        }
        sendAsync(context, endpointQueue, loginType);
    }

    public static void savePending(Context context, Queue endpointQueue, int loginType) {
        persistQueue(context, endpointQueue, loginType);
    }

    public static int loadState(Context context) {
        int loginType = 0;
        try {
            // Falls back to 0 when nothing is stored or the read fails.
            loginType = PrefsStore.getInt(context, StringDecoder.decode(""), 0);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return loginType;
    }

    public static String postPayload(Context context, String forUpload) {
        return HttpRequester.post(context, UrlProvider.getReportUrl(), forUpload);
    }

    /**
     * Items that do not parse as JSON objects are skipped; if none parse, "" is returned and no
     * request is made.
     */
    public static String postPayload(Context context, Queue<String> queue) {
        JSONArray jsonArray = new JSONArray();
        // forUpload starts as "[]" and stays so only if encoding below throws, in which case "[]"
        // is posted.
        String forUpload = jsonArray.toString();
        if (!queue.isEmpty()) {
            for (String item : queue) {
                try {
                    jsonArray.put(new JSONObject(item));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        if (jsonArray.length() <= 0) {
            return "";
        }
        String json = jsonArray.toString();
        // 收集一次所有数据最终拼成一个 json 数组去上报
        if (!TextUtils.isEmpty(json)) {
            try {
                // The array text goes through Helper.guulam and is then URL-encoded with the
                // decoded charset name.
                forUpload = URLEncoder.encode(Helper.guulam(context, json), StringDecoder.decode(""));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // 请求接口
        return postPayload(context, forUpload);
    }

    public static void sendAsync(final Context context, final List<String> endpointQueue, final int loginType) {
        // Runs off the calling thread so the caller never waits on the network; errors inside are
        // only printed.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Queue<String> forUploadQueue = mergeQueue(context, endpointQueue, loginType);
                    if (!forUploadQueue.isEmpty()) {
                        String ret = ReportQueue.buildAndSend(context, forUploadQueue);

                        // 解析结果
                        JSONObject retJson = null;
                        // Stays -1 when the reply is empty, not JSON or lacks the field, which
                        // counts as failure.
                        int resultCode = -1;
                        try {
                            if (!TextUtils.isEmpty(ret)) {
                                retJson = new JSONObject(ret);
                                // 结果为0，上报成功
                                resultCode = retJson.getInt(StringDecoder.decode(""));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // 根据解析结果，判断进行保存还是清理数据
                        if (retJson != null && resultCode == 0) {
                            // 上报成功，清理缓存，同时清空内存中的forUploadQueue
                            ReportQueue.clear(context);
                            // Only the local queue is affected; the stored copy was already
                            // cleared by clear.
                            forUploadQueue.clear();
                        } else {
                            // 上报失败，则把本次接口请求的数据都保存到本地
                            ReportQueue.savePending(context, forUploadQueue, loginType);
                        }
                    }
                } catch (Throwable te) {
                    te.printStackTrace();
                }
            }
        });
    }

    /**
     * size grows for every item not skipped, parse failures included, and the loop stops once it
     * passes 10, so at most 11 records are saved; with 15 valid items in mode 0, the first 11 are
     * kept.
     */
    public static void persistQueue(Context context, Queue<String> queue, int loginType) {
        JSONArray jsonArray = new JSONArray();
        if (queue != null && !queue.isEmpty()) {
            int size = 0;
            for (String item : queue) {
                try {
                    JSONObject each = new JSONObject(item);
                    // loginType 为 -1 时跳过值为 0 的记录，且不计入条数
                    if (loginType == -1 && each.getInt(StringDecoder.decode("")) == 0) {
                        continue;
                    }
                    jsonArray.put(each);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                size++;
                if (size > 10) {
                    break;
                }
            }
        }
        // toSave stays EMPTY when nothing was collected and becomes null if Helper.eneulret
        // throws; both skip the write, so the file keeps its current content.
        String toSave = EMPTY;
        if (jsonArray.length() > 0) {
            try {
                toSave = Helper.eneulret(jsonArray.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
                toSave = null;
            }
        }

        // 最终把数据保存到本地
        if (!TextUtils.isEmpty(toSave)) {
            ReportFile.write(context, toSave);
        }
    }

    public static synchronized Queue<String> mergeQueue2(Context context, List<String> msgQueue, int loginType) {
        // Stored records go in first, then new ones, so stored ones sit at the head.
        Queue<String> queue = new ConcurrentLinkedQueue<>();
        String cacheMsg = ReportFile.read(context);
        if (!TextUtils.isEmpty(cacheMsg)) {
            // Stored text goes through TextCodec.decode, then Helper.dneulret, then the platform
            // default charset.
            byte[] cacheMsgD = Helper.dneulret(TextCodec.decode(cacheMsg));
            String decodedJsonMsg = new String(cacheMsgD);
            try {
                JSONArray jsonArray = new JSONArray(decodedJsonMsg);
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    // Indices 0 to 10 pass, so up to 11 stored records are read; the trim below
                    // cuts the total to 10.
                    if (i > 10) {
                        break;
                    }
                    JSONObject each = jsonArray.getJSONObject(i);
                    if (each != null) {
                        queue.add(each.toString());
                    }
                }
                // The file is emptied only after the stored array was read; if parsing throws
                // first, it keeps its content for the next merge.
                ReportFile.write(context, EMPTY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (loginType == -1) {
            for (String item : msgQueue) {
                try {
                    JSONObject each = new JSONObject(item);
                    // getInt throws when the field is missing, so such items are dropped with a
                    // printed error.
                    if (each.getInt(StringDecoder.decode("")) != 0) {
                        queue.add(item);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else if (loginType == 0) {
            queue.addAll(msgQueue);
        }

        // 上报的收集队列保持不超过10条
        while (queue.size() > 10) {
            // poll removes from the head, so the oldest stored records go first: 8 stored plus 5
            // new make 13, and three polls drop the first three stored.
            queue.poll();
        }
        return queue;
    }

    public static void clearStored(Context context) {
        // writeFile turns empty content into an empty file rather than deleting it.
        ReportFile.write(context, EMPTY);
    }
}
