package app.util.hash;

import app.core.StringDecoder;
import app.log.AppLog;
import app.util3.StringUtils;

import java.security.MessageDigest;
import java.util.Locale;

public abstract class HashUtils {
    public static String TAG = StringDecoder.decode("");

    public static String hashHex(String str) {
        if (StringUtils.isBlank(str)) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
            digest.update(str.getBytes(StringDecoder.decode("")));
            StringBuffer sb = new StringBuffer();
            byte[] dp = digest.digest();
            for (byte b : dp) {
                sb.append(String.format(StringDecoder.decode(""), b));
            }
            return sb.toString();
        } catch (Exception ex) {
            AppLog.warn(TAG, StringDecoder.decode(""));
        }
        return null;
    }

    public static String hashHexLower(String str) {
        String hexStr = hashHex(str);
        return hexStr == null ? null : hexStr.toLowerCase(Locale.getDefault());
    }
}
