package cn.jpush.android.message;

import android.content.Context;

import cn.jiguang.support.FileUtils;
import cn.jiguang.f.h_2;
import cn.jiguang.verifysdk.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;

public class MessageCache {
    public static Queue<MessageRef> recentMessages;

    public static synchronized void deleteFile(Context context, String fileName) {
        String tag;
        if (context == null) {
            tag = app.core.StringDecoder.decode("");
            Logger.w(tag, app.core.StringDecoder.decode(""));
        } else {
            File filesDir = context.getFilesDir();
            if (filesDir == null) {
                tag = app.core.StringDecoder.decode("");
                Logger.w(tag, app.core.StringDecoder.decode(""));
            } else {
                File file = new File(filesDir, fileName);
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    public static synchronized void saveMessages(Context context, String fileName, ArrayList<MessageRef> messages) {
        String tag = app.core.StringDecoder.decode("");
        Logger.v(tag, app.core.StringDecoder.decode(""));
        if (context == null) {
            tag = app.core.StringDecoder.decode("");
            Logger.w(tag, app.core.StringDecoder.decode(""));
        } else if (messages == null) {
            tag = app.core.StringDecoder.decode("");
            Logger.w(tag, app.core.StringDecoder.decode(""));
        } else {
            try {
                File file = new File(context.getFilesDir(), fileName);
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < messages.size(); i++) {
                    jsonArray.put(messages.get(i).toJson());
                }
                FileUtils.writeStringToFile(file, jsonArray.toString());
            } catch (Throwable e) {
                tag = app.core.StringDecoder.decode("");
                Logger.ww(tag, app.core.StringDecoder.decode("") + e.getMessage());
            }
        }
    }

    // Keeps the last 200 message references in memory and the last 50 on disk; returns true for a duplicate.
    public static boolean recordMessage(Context context, MessageRef messageRef) {
        if (recentMessages == null) {
            recentMessages = new ConcurrentLinkedQueue<>();
            try {
                ArrayList<MessageRef> stored = loadMessages(context, app.core.StringDecoder.decode(""));
                if (!(stored == null || stored.isEmpty())) {
                    for (MessageRef ref : stored) {
                        recentMessages.offer(ref);
                    }
                }
            } catch (Exception e) {
                String tag = app.core.StringDecoder.decode("");
                Logger.ww(tag, app.core.StringDecoder.decode("") + e.getMessage());
            }
        }
        ArrayList<MessageRef> list;
        if (context == null) {
            Logger.ww(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode(""));
            return false;
        } else if (messageRef == null) {
            Logger.ww(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode(""));
        } else if (recentMessages.contains(messageRef)) {
            Logger.e(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("") + messageRef);
            return true;
        } else {
            if (recentMessages.size() >= 200) {
                recentMessages.poll();
            }
            recentMessages.offer(messageRef);
            try {
                ArrayList<MessageRef> saved = loadMessages(context, app.core.StringDecoder.decode(""));
                if (saved == null) {
                    list = new ArrayList<>();
                } else {
                    list = saved;
                }
                if (list.size() >= 50) {
                    list.remove(0);
                }
                list.add(messageRef);
                saveMessages(context, app.core.StringDecoder.decode(""), list);
                return false;
            } catch (Exception e) {
                String tag = app.core.StringDecoder.decode("");
                Logger.ww(tag, app.core.StringDecoder.decode("") + e.getMessage());
            }
        }
        return false;
    }

    public static synchronized ArrayList<MessageRef> loadMessages(Context context, String fileName) {
        FileInputStream stream = null;
        if (context == null) {
            Logger.w(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode(""));
            return null;
        }
        ArrayList<MessageRef> list = new ArrayList<>();
        try {
            File file = new File(context.getFilesDir(), fileName);
            if (file.exists()) {
                stream = new FileInputStream(file);
                JSONArray jsonArray = new JSONArray(new String(h_2.a(stream)));
                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add(MessageRef.fromJson(jsonArray.getJSONObject(i)));
                }
            }
        } catch (Throwable e) {
            Logger.w(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode("") + e.getMessage());
            deleteFile(context, fileName);
        } finally {
            h_2.closeQuietly(stream);
        }
        return list;
    }
}
