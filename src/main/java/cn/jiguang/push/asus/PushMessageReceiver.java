package cn.jiguang.push.asus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.request.DeviceInfoProvider;
import cn.jpush.android.request.ResultCodes;
import cn.jiguang.verifysdk.util.Logger;

import app.core.StringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static ExecutorService executor;

    public void processMessage(Context context, long messageId, String channelName, String state) {
        Logger.verbose(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(channelName).append(StringDecoder.decode("")).append(messageId).append(StringDecoder.decode("")).append(state).toString());
        JSONObject extJSON = null;
        if (!TextUtils.isEmpty(state)) {
            try {
                extJSON = new JSONObject(state);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (extJSON == null) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        try {
            handleMessage(context, channelName, messageId, extJSON);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    private void handleMessage(Context context, String channelName, long messageId, JSONObject msgData) throws JSONException {
        int notifyType;
        cn.jpush.android.message.KeyProvider msg = null;
        if (msgData.has(StringDecoder.decode(""))) {
            notifyType = msgData.optInt(StringDecoder.decode(""));
            if (notifyType != 0) {
                Logger.info(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(notifyType).toString());
                // Remap certain non-zero types to the SDK's result codes
                if (notifyType == 2) {
                    notifyType = ResultCodes.ERROR_FOR_TYPE_TWO;
                } else if (notifyType == 5) {
                    notifyType = ResultCodes.ERROR_FOR_TYPE_FIVE;
                } else if (notifyType == 1) {
                    notifyType = ResultCodes.ERROR_FOR_TYPE_ONE;
                }
            }
            msg = new cn.jpush.android.message.KeyProvider(channelName, notifyType);
        } else {
            notifyType = 3;
        }
        JSONObject msgExt = msgData;
        if (msgData.has(StringDecoder.decode(""))) {
            String extStr = msgData.getString(StringDecoder.decode(""));
            try {
                msgExt = new JSONObject(extStr);
            } catch (Throwable th) {
            }
        }
        if (TextUtils.isEmpty(channelName)) {
            onNotification(context, msg);
            return;
        }
        int i = -1;
        switch (channelName.hashCode()) {
            case -530269543:
                if (channelName.equals(StringDecoder.decode(""))) {
                    i = 0;
                }
                break;
            case -129063684:
                if (channelName.equals(StringDecoder.decode(""))) {
                    i = 4;
                }
                break;
            case -76940622:
                if (channelName.equals(StringDecoder.decode(""))) {
                    i = 1;
                }
                break;
            case 685741602:
                if (channelName.equals(StringDecoder.decode(""))) {
                    i = 3;
                }
                break;
            case 1306253107:
                if (channelName.equals(StringDecoder.decode(""))) {
                    i = 2;
                }
                break;
            case 2074046642:
                if (channelName.equals(StringDecoder.decode(""))) {
                    i = 5;
                }
                break;
            default:
                break;
        }
        String token;
        cn.jpush.android.request.PendingRequest request;
        cn.jpush.android.callback.ResultListener listener;
        switch (i) {
            case 0:
                token = msgExt.optString(StringDecoder.decode(""), "");
                request = new cn.jpush.android.request.PendingRequest(channelName, messageId);
                listener = cn.jpush.android.request.RequestRegistry.find(request);
                if (listener != null) {
                    cn.jpush.android.request.RequestRegistry.remove(request);
                }
                if (!TextUtils.isEmpty(token)) {
                    Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                    if (listener != null) {
                        listener.onResult(new cn.jpush.android.callback.PushResult(0, token, StringDecoder.decode("")));
                    }
                    onTokenReceived(context, token);
                    cn.jpush.android.storage.TokenStore.saveToken(token);
                    return;
                } else if (notifyType != 1) {
                    onNotification(context, msg);
                    if (listener != null) {
                        listener.onResult(new cn.jpush.android.callback.PushResult(msg != null ? msg.getCode() : notifyType, "", StringDecoder.decode("")));
                    }
                    return;
                } else {
                    return;
                }
            case 1:
                if (notifyType == 0) {
                    cn.jpush.android.storage.TokenStore.saveToken("");
                }
                cn.jpush.android.request.PendingRequest pendingRequest = new cn.jpush.android.request.PendingRequest(channelName, messageId);
                cn.jpush.android.callback.ResultListener pendingListener = cn.jpush.android.request.RequestRegistry.find(pendingRequest);
                if (pendingListener != null) {
                    cn.jpush.android.request.RequestRegistry.remove(pendingRequest);
                    pendingListener.onResult(new cn.jpush.android.callback.PushResult(notifyType, "", notifyType == 0 ? StringDecoder.decode("") : StringDecoder.decode("")));
                    return;
                }
                return;
            case 2:
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                if (!TextUtils.isEmpty(DeviceInfoProvider.appId)) {
                    if (TextUtils.isEmpty(cn.jpush.android.storage.TokenStore.getToken(context))) {
                        cn.jpush.android.register.TokenRegistrar.register(context, DeviceInfoProvider.appId, null);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                Bundle bundle = new Bundle();
                boolean flagValue = msgExt.optBoolean(StringDecoder.decode(""), false);
                bundle.putBoolean(StringDecoder.decode(""), flagValue);
                if (msg != null) {
                    msg.setExtras(bundle);
                    break;
                }
                break;
            case 4:
            case 5:
                break;
            default:
                Logger.warn(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(channelName).toString());
                return;
        }
        onNotification(context, msg);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(new ReceiverTask(this, context, intent));
    }

    public final void handleIntent(Context context, Intent intent) {
        String action = intent.getAction();
        if (StringDecoder.decode("").equals(action)) {
            String channelName = intent.getStringExtra(StringDecoder.decode(""));
            processMessage(context, intent.getLongExtra(StringDecoder.decode(""), -1L), channelName, intent.getStringExtra(StringDecoder.decode("")));
        }
    }

    public abstract void onNotification(Context context, cn.jpush.android.message.KeyProvider keyProvider);

    public abstract void onTokenReceived(Context context, String str);
}
