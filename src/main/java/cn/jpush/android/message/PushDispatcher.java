package cn.jpush.android.message;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.util.ActionProvider;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.inapp.InAppEntry;
import cn.jpush.android.inapp.InAppRenderer;
import cn.jpush.android.cache.CacheManager;
import cn.jpush.android.helper.JCoreHelper;
import cn.jiguang.verifysdk.util.Logger;
import cn.jpush.android.helper.StatisticsHelper;
import cn.jpush.android.local.JPushConstants;
import cn.jpush.android.inapp.InAppManager;
import cn.jpush.android.notify.ChannelManager;
import cn.jpush.android.notify.MessageFilter;
import cn.jpush.android.protocol.CommandPacket;
import cn.jpush.android.protocol.DeviceInfoProvider;
import cn.jpush.android.control.ControlMessageHandler;

import java.io.LineNumberReader;
import java.io.StringReader;
import java.util.Locale;

import org.json.JSONObject;

public class PushDispatcher {
    public static CustomMessage parseCustomMessage(Intent intent) {
        String tag;
        CustomMessage customMessage = null;
        try {
            String content = intent.getStringExtra(app.core.StringDecoder.decode(""));
            String messageId = intent.getStringExtra(app.core.StringDecoder.decode(""));
            JSONObject json = new JSONObject(content);
            customMessage = new CustomMessage();
            customMessage.messageId = messageId;
            customMessage.appId = intent.getStringExtra(app.core.StringDecoder.decode(""));
            customMessage.senderId = intent.getStringExtra(app.core.StringDecoder.decode(""));
            customMessage.message = json.optString(app.core.StringDecoder.decode(""), "");
            customMessage.contentType = json.optString(app.core.StringDecoder.decode(""), "");
            customMessage.title = json.optString(app.core.StringDecoder.decode(""), "");
            customMessage.extra = json.optString(app.core.StringDecoder.decode(""), "");
        } catch (Throwable e) {
            tag = app.core.StringDecoder.decode("");
            Logger.w(tag, app.core.StringDecoder.decode("") + e.getMessage());
        }
        return customMessage;
    }

    public static void deliverMessage(Context context, PushMessage pushMessage) {
        String tag;
        try {
            String messageReceiverClass = JPushConstants.getMessageReceiverClass(context);
            if (TextUtils.isEmpty(messageReceiverClass)) {
                tag = app.core.StringDecoder.decode("");
                Logger.dd(tag, app.core.StringDecoder.decode(""));
                Intent intent = new Intent(app.core.StringDecoder.decode(""));
                intent.putExtra(app.core.StringDecoder.decode(""), pushMessage.senderId);
                intent.putExtra(app.core.StringDecoder.decode(""), pushMessage.messageText);
                intent.putExtra(app.core.StringDecoder.decode(""), pushMessage.contentType);
                intent.putExtra(app.core.StringDecoder.decode(""), pushMessage.title);
                intent.putExtra(app.core.StringDecoder.decode(""), pushMessage.extras);
                intent.putExtra(app.core.StringDecoder.decode(""), pushMessage.messageId);
                intent.addCategory(pushMessage.appId);
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent, String.format(Locale.ENGLISH, app.core.StringDecoder.decode(""), new Object[]{pushMessage.appId}));
                tag = app.core.StringDecoder.decode("");
                Logger.i(tag, app.core.StringDecoder.decode("") + String.format(Locale.ENGLISH, app.core.StringDecoder.decode(""), new Object[]{pushMessage.appId}));
            } else {
                Intent receiverIntent = new Intent(context, Class.forName(messageReceiverClass));
                receiverIntent.setAction(ActionProvider.getAction(context, app.core.StringDecoder.decode("")));
                receiverIntent.putExtra(app.core.StringDecoder.decode(""), pushMessage.content);
                receiverIntent.putExtra(app.core.StringDecoder.decode(""), pushMessage.messageId);
                receiverIntent.putExtra(app.core.StringDecoder.decode(""), pushMessage.appId);
                receiverIntent.putExtra(app.core.StringDecoder.decode(""), pushMessage.senderId);
                if (JPushConstants.getPushMessageReceiver(context) != null) {
                    JPushConstants.getPushMessageReceiver(context).onMessage(context, parseCustomMessage(receiverIntent));
                } else {
                    context.sendBroadcast(receiverIntent);
                }
            }
            if (pushMessage.source != (byte) 0) {
                StatisticsHelper.report(pushMessage.messageId, "", pushMessage.source, 1018, context);
            } else {
                StatisticsHelper.report(pushMessage.messageId, 1018, context);
            }
        } catch (Throwable e) {
            tag = app.core.StringDecoder.decode("");
            Logger.e(tag, app.core.StringDecoder.decode("") + e.getMessage());
        }
    }

    public static void handleRawPayload(Context context, PushMessage message) {
        int notifyType;
        String tag = app.core.StringDecoder.decode("");
        Logger.d(tag, app.core.StringDecoder.decode("") + message.deliveryFlags);
        // Bit 2 delivers the message to the app as a custom message, bit 1 shows it as a notification.
        if (message.showNotification) {
            notifyType = message.messageType == 4 ? 3 : 1;
        } else {
            notifyType = 2;
        }
        message.deliveryFlags = notifyType;
        if ((message.deliveryFlags & 2) != 0) {
            tag = app.core.StringDecoder.decode("");
            Logger.d(tag, app.core.StringDecoder.decode(""));
            if (TextUtils.isEmpty(message.messageText) && TextUtils.isEmpty(message.extras)) {
                tag = app.core.StringDecoder.decode("");
                Logger.ww(tag, app.core.StringDecoder.decode(""));
            } else {
                deliverMessage(context, message);
            }
        }
        if ((message.deliveryFlags & 1) != 0) {
            tag = app.core.StringDecoder.decode("");
            Logger.d(tag, app.core.StringDecoder.decode(""));
            if (CacheManager.isPushStopped(context)) {
                tag = app.core.StringDecoder.decode("");
                Logger.i(tag, app.core.StringDecoder.decode(""));
            } else {
                message.prepare(context);
                if (!ChannelManager.canNotify(context)) {
                    StatisticsHelper.report(message.messageId, 986, context);
                    tag = app.core.StringDecoder.decode("");
                    Logger.ii(tag, app.core.StringDecoder.decode(""));
                } else {
                    MessageFilter.markSeen(context, message.messageId);
                    ChannelManager.send(context, message);
                }
            }
        }
    }

    public static void handlePacket(Context context, CommandPacket commandPacket) {
        sendCommand(context, commandPacket.getType(), commandPacket.getMessageId(), commandPacket.getRid());
        int type = commandPacket.getType();
        long messageId = commandPacket.getMessageId();
        String tag = app.core.StringDecoder.decode("");
        Logger.d(tag, app.core.StringDecoder.decode("") + type + app.core.StringDecoder.decode("") + messageId);
        String content = commandPacket.getContent();
        tag = app.core.StringDecoder.decode("");
        Logger.v(tag, app.core.StringDecoder.decode("") + content);
        tag = app.core.StringDecoder.decode("");
        Logger.d(tag, app.core.StringDecoder.decode("") + content.getBytes().length);
        // The first two lines carry the package name and the app key; the rest is the message body.
        LineNumberReader lineNumberReader = new LineNumberReader(new StringReader(content));
        try {
            String packageName = lineNumberReader.readLine();
            String appKey = lineNumberReader.readLine();
            if (packageName == null) {
                tag = app.core.StringDecoder.decode("");
                Logger.e(tag, app.core.StringDecoder.decode(""));
                return;
            } else if (appKey == null) {
                tag = app.core.StringDecoder.decode("");
                Logger.e(tag, app.core.StringDecoder.decode(""));
                return;
            } else {
                int headerLength = ((packageName.length() + appKey.length()) + 1) + 1;
                if (content.length() <= headerLength + 1) {
                    tag = app.core.StringDecoder.decode("");
                    Logger.d(tag, app.core.StringDecoder.decode(""));
                    return;
                }
                String body = content.substring(headerLength);
                if (appKey.equals(JCoreHelper.getAppKey(context))) {
                    tag = app.core.StringDecoder.decode("");
                    Logger.v(tag, app.core.StringDecoder.decode("") + packageName + app.core.StringDecoder.decode("") + appKey + app.core.StringDecoder.decode("") + body + app.core.StringDecoder.decode("") + body.length());
                    switch (type) {
                        case 0:
                        case 2:
                        case 100:
                        case 101:
                            receiveMessage(context, type, body, packageName, appKey, messageId, (byte) 0);
                            return;
                        case 20:
                            ControlMessageHandler.handle(context, body, 0, -1L);
                            return;
                        case 102:
                            processMessage(context, body, packageName, appKey, messageId, (byte) 0);
                            return;
                        default:
                            tag = app.core.StringDecoder.decode("");
                            Logger.ww(tag, app.core.StringDecoder.decode(""));
                            return;
                    }
                }
                tag = app.core.StringDecoder.decode("");
                Logger.e(tag, app.core.StringDecoder.decode("") + appKey + app.core.StringDecoder.decode("") + JCoreHelper.getAppKey(context));
                return;
            }
        } catch (Throwable e) {
            Logger.e(app.core.StringDecoder.decode(""), app.core.StringDecoder.decode(""), e);
        }
    }

    public static void processMessage(Context context, String content, String packageName, String appKey, long messageId, byte source) {
        String tag;
        try {
            tag = app.core.StringDecoder.decode("");
            Logger.d(tag, app.core.StringDecoder.decode("") + messageId + app.core.StringDecoder.decode("") + packageName + app.core.StringDecoder.decode("") + appKey);
            PushMessage pushMessage = PushMessage.create(content, packageName, appKey, messageId);
            if (pushMessage == null) {
                return;
            }
            if (packageName.equals(context.getPackageName())) {
                if (CacheManager.isPushStopped(context)) {
                    tag = app.core.StringDecoder.decode("");
                    Logger.i(tag, app.core.StringDecoder.decode(""));
                    StatisticsHelper.report(pushMessage.messageId, 1265, context);
                    return;
                }
                InAppManager.showFromMessage(context, pushMessage);
                return;
            }
            tag = app.core.StringDecoder.decode("");
            Logger.e(tag, app.core.StringDecoder.decode("") + packageName + app.core.StringDecoder.decode("") + context.getPackageName());
            StatisticsHelper.report(pushMessage.messageId, 1282, context);
        } catch (Throwable e) {
            tag = app.core.StringDecoder.decode("");
            Logger.ww(tag, app.core.StringDecoder.decode("") + e.getMessage());
        }
    }

    public static void receiveMessage(Context context, int type, String content, String packageName, String appKey, long messageId, byte source) {
        String tag;
        if (packageName.equals(context.getPackageName())) {
            tag = app.core.StringDecoder.decode("");
            Logger.d(tag, app.core.StringDecoder.decode("") + messageId);
            PushMessage pushMessage = PushMessage.parse(content, packageName, appKey, messageId);
            if (pushMessage == null) {
                return;
            }
            if (!MessageCache.recordMessage(context, pushMessage.toMessageRef())) {
                if (MessageFilter.isBlocked(context, pushMessage.messageId, pushMessage.secondaryId)) {
                    return;
                }
                pushMessage.source = source;
                InAppEntry entry = parseInAppEntry(pushMessage);
                if (entry == null || TextUtils.isEmpty(entry.id)) {
                    handleRawPayload(context, pushMessage);
                    return;
                } else {
                    InAppRenderer.get(context).show(entry);
                    return;
                }
            }
            return;
        }
        tag = app.core.StringDecoder.decode("");
        Logger.e(tag, app.core.StringDecoder.decode("") + packageName + app.core.StringDecoder.decode("") + context.getPackageName());
    }

    public static void sendCommand(Context context, int type, long messageId, long rid) {
        JCoreHelper.sendData(context, app.core.StringDecoder.decode(""), 4, 2, rid, DeviceInfoProvider.encodeCommand(0, (byte) type, messageId));
    }

    public static InAppEntry parseInAppEntry(PushMessage pushMessage) {
        try {
            InAppEntry entry = InAppEntry.parse(new JSONObject(pushMessage.content).optJSONObject(app.core.StringDecoder.decode("")));
            if (entry != null) {
                entry.message = pushMessage;
                return entry;
            }
        } catch (Throwable e) {
        }
        return null;
    }
}
