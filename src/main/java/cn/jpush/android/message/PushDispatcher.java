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
import cn.jpush.android.helper.Logger;
import cn.jpush.android.helper.ReportHelper;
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
            String content = intent.getStringExtra(encoding.strings.StringDecoder.decode(""));
            String messageId = intent.getStringExtra(encoding.strings.StringDecoder.decode(""));
            JSONObject json = new JSONObject(content);
            customMessage = new CustomMessage();
            customMessage.messageId = messageId;
            customMessage.appId = intent.getStringExtra(encoding.strings.StringDecoder.decode(""));
            customMessage.senderId = intent.getStringExtra(encoding.strings.StringDecoder.decode(""));
            customMessage.message = json.optString(encoding.strings.StringDecoder.decode(""), "");
            customMessage.contentType = json.optString(encoding.strings.StringDecoder.decode(""), "");
            customMessage.title = json.optString(encoding.strings.StringDecoder.decode(""), "");
            customMessage.extra = json.optString(encoding.strings.StringDecoder.decode(""), "");
        } catch (Throwable e) {
            tag = encoding.strings.StringDecoder.decode("");
            Logger.w(tag, encoding.strings.StringDecoder.decode("") + e.getMessage());
        }
        return customMessage;
    }

    public static void deliverMessage(Context context, PushMessage pushMessage) {
        String tag;
        try {
            String messageReceiverClass = JPushConstants.getMessageReceiverClass(context);
            if (TextUtils.isEmpty(messageReceiverClass)) {
                tag = encoding.strings.StringDecoder.decode("");
                Logger.dd(tag, encoding.strings.StringDecoder.decode(""));
                Intent intent = new Intent(encoding.strings.StringDecoder.decode(""));
                intent.putExtra(encoding.strings.StringDecoder.decode(""), pushMessage.senderId);
                intent.putExtra(encoding.strings.StringDecoder.decode(""), pushMessage.messageText);
                intent.putExtra(encoding.strings.StringDecoder.decode(""), pushMessage.contentType);
                intent.putExtra(encoding.strings.StringDecoder.decode(""), pushMessage.title);
                intent.putExtra(encoding.strings.StringDecoder.decode(""), pushMessage.extras);
                intent.putExtra(encoding.strings.StringDecoder.decode(""), pushMessage.messageId);
                intent.addCategory(pushMessage.appId);
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent, String.format(Locale.ENGLISH, encoding.strings.StringDecoder.decode(""), new Object[]{pushMessage.appId}));
                tag = encoding.strings.StringDecoder.decode("");
                Logger.i(tag, encoding.strings.StringDecoder.decode("") + String.format(Locale.ENGLISH, encoding.strings.StringDecoder.decode(""), new Object[]{pushMessage.appId}));
            } else {
                Intent receiverIntent = new Intent(context, Class.forName(messageReceiverClass));
                receiverIntent.setAction(ActionProvider.getAction(context, encoding.strings.StringDecoder.decode("")));
                receiverIntent.putExtra(encoding.strings.StringDecoder.decode(""), pushMessage.content);
                receiverIntent.putExtra(encoding.strings.StringDecoder.decode(""), pushMessage.messageId);
                receiverIntent.putExtra(encoding.strings.StringDecoder.decode(""), pushMessage.appId);
                receiverIntent.putExtra(encoding.strings.StringDecoder.decode(""), pushMessage.senderId);
                if (JPushConstants.getPushMessageReceiver(context) != null) {
                    JPushConstants.getPushMessageReceiver(context).onMessage(context, parseCustomMessage(receiverIntent));
                } else {
                    context.sendBroadcast(receiverIntent);
                }
            }
            if (pushMessage.source != (byte) 0) {
                ReportHelper.report(pushMessage.messageId, "", pushMessage.source, 1018, context);
            } else {
                ReportHelper.report(pushMessage.messageId, 1018, context);
            }
        } catch (Throwable e) {
            tag = encoding.strings.StringDecoder.decode("");
            Logger.e(tag, encoding.strings.StringDecoder.decode("") + e.getMessage());
        }
    }

    public static void handleRawPayload(Context context, PushMessage message) {
        int notifyType;
        String tag = encoding.strings.StringDecoder.decode("");
        Logger.d(tag, encoding.strings.StringDecoder.decode("") + message.deliveryFlags);
        // Bit 2 delivers the message to the app as a custom message, bit 1 shows it as a notification.
        if (message.showNotification) {
            notifyType = message.messageType == 4 ? 3 : 1;
        } else {
            notifyType = 2;
        }
        message.deliveryFlags = notifyType;
        if ((message.deliveryFlags & 2) != 0) {
            tag = encoding.strings.StringDecoder.decode("");
            Logger.d(tag, encoding.strings.StringDecoder.decode(""));
            if (TextUtils.isEmpty(message.messageText) && TextUtils.isEmpty(message.extras)) {
                tag = encoding.strings.StringDecoder.decode("");
                Logger.ww(tag, encoding.strings.StringDecoder.decode(""));
            } else {
                deliverMessage(context, message);
            }
        }
        if ((message.deliveryFlags & 1) != 0) {
            tag = encoding.strings.StringDecoder.decode("");
            Logger.d(tag, encoding.strings.StringDecoder.decode(""));
            if (CacheManager.isEnabled(context)) {
                tag = encoding.strings.StringDecoder.decode("");
                Logger.i(tag, encoding.strings.StringDecoder.decode(""));
            } else {
                message.prepare(context);
                if (!ChannelManager.canNotify(context)) {
                    ReportHelper.report(message.messageId, 986, context);
                    tag = encoding.strings.StringDecoder.decode("");
                    Logger.ii(tag, encoding.strings.StringDecoder.decode(""));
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
        String tag = encoding.strings.StringDecoder.decode("");
        Logger.d(tag, encoding.strings.StringDecoder.decode("") + type + encoding.strings.StringDecoder.decode("") + messageId);
        String content = commandPacket.getContent();
        tag = encoding.strings.StringDecoder.decode("");
        Logger.v(tag, encoding.strings.StringDecoder.decode("") + content);
        tag = encoding.strings.StringDecoder.decode("");
        Logger.d(tag, encoding.strings.StringDecoder.decode("") + content.getBytes().length);
        // The first two lines carry the package name and the app key; the rest is the message body.
        LineNumberReader lineNumberReader = new LineNumberReader(new StringReader(content));
        try {
            String packageName = lineNumberReader.readLine();
            String appKey = lineNumberReader.readLine();
            if (packageName == null) {
                tag = encoding.strings.StringDecoder.decode("");
                Logger.e(tag, encoding.strings.StringDecoder.decode(""));
                return;
            } else if (appKey == null) {
                tag = encoding.strings.StringDecoder.decode("");
                Logger.e(tag, encoding.strings.StringDecoder.decode(""));
                return;
            } else {
                int headerLength = ((packageName.length() + appKey.length()) + 1) + 1;
                if (content.length() <= headerLength + 1) {
                    tag = encoding.strings.StringDecoder.decode("");
                    Logger.d(tag, encoding.strings.StringDecoder.decode(""));
                    return;
                }
                String body = content.substring(headerLength);
                if (appKey.equals(JCoreHelper.getAppKey(context))) {
                    tag = encoding.strings.StringDecoder.decode("");
                    Logger.v(tag, encoding.strings.StringDecoder.decode("") + packageName + encoding.strings.StringDecoder.decode("") + appKey + encoding.strings.StringDecoder.decode("") + body + encoding.strings.StringDecoder.decode("") + body.length());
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
                            tag = encoding.strings.StringDecoder.decode("");
                            Logger.ww(tag, encoding.strings.StringDecoder.decode(""));
                            return;
                    }
                }
                tag = encoding.strings.StringDecoder.decode("");
                Logger.e(tag, encoding.strings.StringDecoder.decode("") + appKey + encoding.strings.StringDecoder.decode("") + JCoreHelper.getAppKey(context));
                return;
            }
        } catch (Throwable e) {
            Logger.e(encoding.strings.StringDecoder.decode(""), encoding.strings.StringDecoder.decode(""), e);
        }
    }

    public static void processMessage(Context context, String content, String packageName, String appKey, long messageId, byte source) {
        String tag;
        try {
            tag = encoding.strings.StringDecoder.decode("");
            Logger.d(tag, encoding.strings.StringDecoder.decode("") + messageId + encoding.strings.StringDecoder.decode("") + packageName + encoding.strings.StringDecoder.decode("") + appKey);
            PushMessage pushMessage = PushMessage.create(content, packageName, appKey, messageId);
            if (pushMessage == null) {
                return;
            }
            if (packageName.equals(context.getPackageName())) {
                if (CacheManager.isEnabled(context)) {
                    tag = encoding.strings.StringDecoder.decode("");
                    Logger.i(tag, encoding.strings.StringDecoder.decode(""));
                    ReportHelper.report(pushMessage.messageId, 1265, context);
                    return;
                }
                InAppManager.dispatchMessage(context, pushMessage);
                return;
            }
            tag = encoding.strings.StringDecoder.decode("");
            Logger.e(tag, encoding.strings.StringDecoder.decode("") + packageName + encoding.strings.StringDecoder.decode("") + context.getPackageName());
            ReportHelper.report(pushMessage.messageId, 1282, context);
        } catch (Throwable e) {
            tag = encoding.strings.StringDecoder.decode("");
            Logger.ww(tag, encoding.strings.StringDecoder.decode("") + e.getMessage());
        }
    }

    public static void receiveMessage(Context context, int type, String content, String packageName, String appKey, long messageId, byte source) {
        String tag;
        if (packageName.equals(context.getPackageName())) {
            tag = encoding.strings.StringDecoder.decode("");
            Logger.d(tag, encoding.strings.StringDecoder.decode("") + messageId);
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
        tag = encoding.strings.StringDecoder.decode("");
        Logger.e(tag, encoding.strings.StringDecoder.decode("") + packageName + encoding.strings.StringDecoder.decode("") + context.getPackageName());
    }

    public static void sendCommand(Context context, int type, long messageId, long rid) {
        JCoreHelper.sendData(context, encoding.strings.StringDecoder.decode(""), 4, 2, rid, DeviceInfoProvider.encodeCommand(0, (byte) type, messageId));
    }

    public static InAppEntry parseInAppEntry(PushMessage pushMessage) {
        try {
            InAppEntry entry = InAppEntry.parse(new JSONObject(pushMessage.content).optJSONObject(encoding.strings.StringDecoder.decode("")));
            if (entry != null) {
                entry.message = pushMessage;
                return entry;
            }
        } catch (Throwable e) {
        }
        return null;
    }
}
