/*
 * Network, digest and signing helpers for a login flow. They read the device's connection state
 * and local IPv4 address, hash and hex-encode data, turn JSON into sorted key-value text, encrypt
 * text with a built-in public key, and encrypt a digest of the app's signing certificate.
 * getConnectedIp and getNetworkType both rely on hasPermission and the reflective
 * isMobileDataEnabled, and encryptSignature chains getSignature, digestBytesHex and an external
 * encrypt call. Every method is static and keeps no state. Most catch their own exceptions and
 * fall back to an empty string, -1, false or null instead of throwing.
 */
package com.unicom.xiaowo.login.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.unicom.xiaowo.login.UniAuthHelper;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;

import org.json.JSONObject;

public final class NetUtils {


    /**
     * 获取本机第一个非回环的IPv4地址
     */
    public static String getLocalIpAddress() {
        // This is only the fallback. A match returns straight from the loop, so callers get this
        // empty value when no interface has a non-loopback IPv4 address or the scan throws.
        String ipaddress = "";
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            // 遍历所用的网络接口
            while (en.hasMoreElements()) {

                // 得到每一个网络接口绑定的所有ip
                NetworkInterface nif = en.nextElement();

                // 跳过名称中含有指定关键字的网络接口
                if (nif.getName().toLowerCase().contains(app.core.StringDecoder.decode("")))
                    continue;

                Enumeration<InetAddress> inet = nif.getInetAddresses();
                // 遍历所有ip
                while (inet.hasMoreElements()) {
                    InetAddress ip = inet.nextElement();
                    // Interfaces and addresses are taken in enumeration order, and the first IPv4
                    // address that isn't loopback wins. IPv6 addresses are passed over even when
                    // they come first.
                    if (!ip.isLoopbackAddress() && ip instanceof Inet4Address) {
                        return ip.getHostAddress();
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception from the scan is logged, and the empty fallback is returned instead of
            // the exception.
            UniAuthHelper.error(app.core.StringDecoder.decode(""), ex);
        }
        return ipaddress;
    }


    /**
     * 在移动网络下，或在WiFi下具备权限且移动数据开启时，获取本机ip地址
     */
    public static String getConnectedIp(Context currentContext) {
        String ip = "";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) currentContext.
                    getSystemService(app.core.StringDecoder.decode(""));
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // && binds tighter than ||, so this reads as: mobile, or WiFi together with the
            // permission and enabled mobile data. On WiFi with mobile data off the method answers
            // the empty string without scanning.
            if (info != null && info.isConnected() && (info.getType() == ConnectivityManager.TYPE_MOBILE
                    || info.getType() == ConnectivityManager.TYPE_WIFI
                    && hasPermission(currentContext, app.core.StringDecoder.decode(
                    ""))
                    && isMobileDataEnabled(connectivityManager))) {
                // The address comes from the interface scan, not from the active network, so it is
                // the first non-loopback IPv4 address of any interface.
                ip = NetUtils.getLocalIpAddress();
            }
        } catch (Exception ex) {
            UniAuthHelper.error(app.core.StringDecoder.decode(""), ex);
        }
        return ip;
    }

    public static String encryptWithPublicKey(final String source) {
        String target = "";
        try {
            String pubKey = app.core.StringDecoder.decode(
                    "" +
                            "" +
                            "");
            // decode public key
            byte[] bytesPublicKey = com.unicom.xiaowo.login.crypto.Base64Codec.decode(pubKey);
            // generate public key
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(bytesPublicKey);
            KeyFactory keyFactory = KeyFactory.getInstance(app.core.StringDecoder.decode(""));
            PublicKey publicKey = keyFactory.generatePublic(x509EncodedKeySpec);
            // encrypt
            Cipher cipher = Cipher.getInstance(app.core.StringDecoder.decode(""));
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] secretData = cipher
                    .doFinal(source.getBytes());
            // base64 encode
            String secretString = com.unicom.xiaowo.login.crypto.Base64Codec.encode(secretData);
            // URL-encoding comes last because Base64 output can contain '+', '/' and '=', which
            // would be misread inside a query string.
            target = URLEncoder.encode(secretString, app.core.StringDecoder.decode(""));
        } catch (Exception e) {
        }
        // Every failure is caught above, so this method never throws; it answers the empty string
        // instead.
        return target;
    }

    /**
     * 十六进制下数字到字符的映射数组,字节的高位右移4位，把末四位对应的16进制数，放在高位字符；字节的末四位，放低位字符
     */
    public static final char hexChars[] = new char[]{'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 计算摘要并以十六进制字符串返回
     *
     * @param source 需要计算摘要的数据
     */
    public static String digestHex(String source) {
        try {
            // The algorithm name is decoded at run time. An unknown name raises
            // NoSuchAlgorithmException, which is printed and turned into an empty string.
            MessageDigest digester = MessageDigest.getInstance(app.core.StringDecoder.decode(""));
            digester.update(source.getBytes());
            byte[] btResult = digester.digest();

            StringBuffer strBuf = new StringBuffer("");
            for (int i = 0; i < btResult.length; i++) {
                int n = btResult[i];
                // Java bytes are signed, so -1 becomes 255 here. Without this step, toHexString
                // would give ffffffff for that byte.
                if (n < 0)
                    n += 256;

                if (n < 16)
                    strBuf.append(app.core.StringDecoder.decode(""));
                strBuf.append(Integer.toHexString(n));
            }
            return strBuf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String digestBytesHex(byte[] btInput) {
        try {
            MessageDigest mdInst = MessageDigest.getInstance(app.core.StringDecoder.decode(""));
            byte[] btResult = mdInst.digest(btInput);
            // The output is two characters per digest byte. For byte 0xA7 (-89), the high mask
            // gives 0xA0, shifted to 10 for 'a', and the low mask gives 7 for '7'.
            int j = btResult.length;
            char str[] = new char[j << 1];
            int k = 0;
            for (int i = 0; i < j; i++) {
                str[k++] = hexChars[(btResult[i] & 0x00F0) >> 4];
                str[k++] = hexChars[(btResult[i] & 0x000F)];
            }
            return new String(str);
        } catch (Exception e) {
            // Any exception answers the empty string instead of being passed on.
            return "";
        }
    }

    public static TreeMap jsonToSortedMap(String json_str) {
        try {
            JSONObject json = new JSONObject(json_str);
            // A TreeMap orders keys in natural String order, so the key order doesn't depend on
            // the JSON text. For example, keys b, a and C come out as C, a, b, because uppercase
            // sorts first.
            TreeMap map = new TreeMap();
            Iterator iter = json.keys();
            while (iter.hasNext()) {
                String key = (String) iter.next();
                String value = json.getString(key);
                map.put(key, value);
            }
            return map;
        } catch (Exception e) {

        }
        // null signals failure: invalid JSON, or a value getString rejects, gives null instead of
        // a partial map.
        return null;
    }

    public static String buildQueryString(String json_str, String connector) {
        StringBuffer sb = new StringBuffer();
        try {
            JSONObject jsonObjectInstance = new JSONObject(json_str);
            // The text is parsed here and again inside jsonToSortedMap. Invalid JSON throws on
            // this line and leaves the builder empty.
            TreeMap mapInstance = jsonToSortedMap(jsonObjectInstance.toString());
            boolean preCondition = true;
            for(Object mapObj : mapInstance.entrySet()) {
                Map.Entry<String, String> mapEntry = (Map.Entry<String, String>) mapObj;
                // The connector goes before every pair except the first. {"b":"2","a":"1"} with
                // "&" gives a, separator, 1, &, b, separator, 2, where the separator is the
                // decoded string appended between key and value.
                sb.append(preCondition ? "" : connector);
                sb.append(mapEntry.getKey());
                sb.append(app.core.StringDecoder.decode(""));
                // A null value becomes the empty string, so its key still appears, with nothing
                // after the separator.
                sb.append(mapEntry.getValue() == null ? "" : mapEntry.getValue());
                preCondition = false;
            }

        } catch (Exception e) {
        }
        // A failure midway keeps the pairs already appended. A null map from jsonToSortedMap fails
        // at the loop and leaves the builder empty.
        return sb.toString();
    }

    /**
     * 判断是否存在已连接的网络
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            NetworkInfo[] allInfo = ((ConnectivityManager) context.getSystemService(
                    app.core.StringDecoder.decode(""))).getAllNetworkInfo();
            // One network in CONNECTED state is enough. A null or empty array, or an exception,
            // answers false.
            if (allInfo != null && allInfo.length > 0) {
                for (int i = 0; i < allInfo.length; i++) {
                    if (allInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isMobileDataEnabled(ConnectivityManager connectivityManager) {
        try {
            // The method is looked up by its decoded name with no parameters and called through
            // reflection. Access is forced because the method need not be public.
            Method method = ConnectivityManager.class.getDeclaredMethod(
                    app.core.StringDecoder.decode(""));
            method.setAccessible(true);
            // The unboxing cast throws if the call returns anything but a Boolean. That failure,
            // like a missing method, is logged and answers false.
            return (Boolean) method.invoke(connectivityManager);
        } catch (Exception e) {
            UniAuthHelper.error(app.core.StringDecoder.decode(""), e);
        }
        return false;
    }


    /**
     * 获取当前网络状态
     */
    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getApplicationContext().getSystemService(
                            app.core.StringDecoder.decode(""));
            NetworkInfo netInfo = mConnectivityManager
                    .getActiveNetworkInfo();
            // -1 covers no active network, an unavailable one, and any type other than WiFi or
            // mobile, which falls through to the final return.
            if (netInfo == null || !netInfo.isAvailable()) {
                return -1;
            } else if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                // WiFi counts as WiFi plus mobile (1) only when the permission is granted and
                // mobile data is on; if either is missing the answer is 2.
                if (!hasPermission(context, app.core.StringDecoder.decode(
                        ""))
                        || !isMobileDataEnabled(mConnectivityManager)) {
                    return 2;// WIFI
                } else {
                    return 1;// WIFI AND GPRS
                }
            } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return 0;// GPRS
            }
        } catch (Exception e) {
            UniAuthHelper.error(app.core.StringDecoder.decode(""), e);
        }
        return -1;
    }

    /**
     * 取出URL中的Host地址部分
     *
     */
    public static String extractHost(String url) {
        String host = url;
        // The marker counts only when found after position 0, so a string that starts with it is
        // kept whole. Otherwise everything up to three characters past the match is dropped.
        int index = host.indexOf(app.core.StringDecoder.decode(""));
        if (index > 0) {
            host = host.substring(index + 3);
        }

        // The cuts run in this order: port, then path, then query, each keeping the text before
        // the first match. host:8080/a?b becomes host, and a.com/x?y becomes a.com.
        index = host.indexOf(':');
        if (index >= 0) {
            host = host.substring(0, index);
        }

        index = host.indexOf('/');
        if (index >= 0) {
            host = host.substring(0, index);
        }

        index = host.indexOf('?');
        if (index >= 0) {
            host = host.substring(0, index);
        }
        return host;
    }

    /**
     * 查看是否有当前权限
     *
     */
    public static boolean hasPermission(Context context, String permission) {
        PackageManager pm = context.getPackageManager();
        // The check is made against this app's own package name, so it reports what this app was
        // granted.
        return pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 解析域名，返回首字节在低位的IPv4地址整数
     */
    public static  int resolveIpv4(String domain) {
        InetAddress netIp = null;
        try {
            // Only the first address getByName returns is used. If that address isn't IPv4, the
            // answer is -1.
            netIp = InetAddress.getByName(domain);
        } catch (UnknownHostException e) {
            return -1;
        }
        int result = 0;
        byte[] addrBytes;
        if (!(netIp instanceof Inet4Address)) {
            return -1;
        }
        addrBytes = netIp.getAddress();
        result |= addrBytes[0] & 0xFF;
        result |= ((addrBytes[1] << 8) & 0xFF00);
        result |= ((addrBytes[2] << 16) & 0xFF0000);
        result |= ((addrBytes[3] << 24) & 0xFF000000);
        return result;
    }

    public static String encryptSignature(Context context,String token){
        String pwd ="";
        try {
            byte[] signature = getSignature(context,token);
            String signatureHex = digestBytesHex(signature);
            // substring(0, 16) throws when the app key is shorter than 16 characters; the catch
            // below then keeps pwd empty.
            String key =RuntimeParams.getAppKey().substring(0,16);
            // The hex digest of the signing certificate is what gets encrypted, keyed by the first
            // 16 characters of the app key.
            pwd = com.unicom.xiaowo.login.crypto.KeyProvider.encrypt(signatureHex,key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pwd;
    }

    /**
     * 获得APP签名信息
     */
    public static byte[] getSignature(Context context,String callerPackageName) {
        Signature[] arrayOfSignature = null;
        PackageManager pm = context.getPackageManager();
        PackageInfo pis = null;
        try {
            pis = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
            return null;
        }
        // Signatures are returned only when the given name equals this app's own package name. Any
        // other name, like a failed lookup, answers null.
        if(pis.packageName.equals(callerPackageName)){
            arrayOfSignature = pis.signatures;
        }else{
            return null;
        }
        // Only the first signer's certificate is used.
        return arrayOfSignature[0].toByteArray();
    }

}
