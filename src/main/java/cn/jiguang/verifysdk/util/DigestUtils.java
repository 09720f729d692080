package cn.jiguang.verifysdk.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

import app.core.StringDecoder;

public class DigestUtils {

    public static String toHexString(byte[] bArr) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < bArr.length; i++) {
            String hexString = Integer.toHexString(bArr[i] & 255);
            if (hexString.length() == 1) {
                stringBuffer.append(StringDecoder.decode(""));
            }
            stringBuffer.append(hexString);
        }
        return stringBuffer.toString();
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    // Each char is narrowed to one byte before hashing
    public static String digestCharsHex(String str) {
        String str2 = "";
        try {
            MessageDigest instance = MessageDigest.getInstance(StringDecoder.decode(""));
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[charArray.length];
            for (int i = 0; i < charArray.length; i++) {
                bArr[i] = (byte) charArray[i];
            }
            byte[] digest = instance.digest(bArr);
            StringBuffer stringBuffer = new StringBuffer();
            for (int i2 = 0; i2 < digest.length; i2++) {
                int i3 = (digest[i2] & 255);
                if (i3 < 16) {
                    stringBuffer.append(StringDecoder.decode(""));
                }
                stringBuffer.append(Integer.toHexString(i3));
            }
            String stringBuffer2 = stringBuffer.toString();
            return stringBuffer2;
        } catch (Exception e) {
            return str2;
        }
    }

    public static String digestHex(String str) {
        String str2 = "";
        try {
            MessageDigest instance = MessageDigest.getInstance(StringDecoder.decode(""));
            instance.update(str.getBytes(StringDecoder.decode("")));
            byte[] digest = instance.digest();
            return toHexString(digest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return str2;
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
            return str2;
        } catch (Throwable th) {
            return str2;
        }
    }

    public static boolean matchesPattern(String str) {
        return Pattern.compile(StringDecoder.decode("")).matcher(str).matches();
    }

}
