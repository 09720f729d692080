/*
 * Builds and sends a signed, encrypted verification request and returns a (code, message) pair. A
 * fresh random 16-character uuid is used as the symmetric key; it is RSA-encrypted with the static
 * public key and sent in a header together with tail. The body is the encrypted timestamp plus
 * appKey. The reply is parsed as JSON, and when cipher is true its message is decrypted with the
 * same tail and uuid.
 */
package cn.jiguang.verifysdk.util;

import android.util.Base64;
import android.util.Pair;

import cn.jiguang.verifysdk.cache2.ConfigManager;

import app.core.StringDecoder;

import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;

import org.json.JSONObject;

public class VerifyClient {

    public RequestConfig request;

    /**
     * Parsed once when the class loads; a parse failure is ignored and leaves this null.
     */
    public static RSAPublicKey publicKey;

    static {
        try {
            publicKey = RsaUtils.parsePublicKey(StringDecoder.decode(""));
        } catch (Throwable e) {
        }
    }

    public VerifyClient(String url) {
        this.request = new RequestConfig(url);
        // 15000 ms is the starting value; requestVerify raises both timeouts to 30000 ms before
        // sending.
        this.request.setConnectTimeout(15000);
        this.request.setPresetHeader(StringDecoder.decode(""));
        this.request.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Picks len characters uniformly from a decoded alphabet using SecureRandom; len 16 gives a
     * key of the length the ciphers need.
     */
    public static String randomString(int len) {
        String allLetters = StringDecoder.decode("");
        StringBuilder sb = new StringBuilder();
        SecureRandom random = new SecureRandom();
        for (int i = 0; i < len; i++) {
            int index = random.nextInt(allLetters.length());
            sb.append(allLetters.charAt(index));
        }
        return sb.toString();
    }

    public Pair<Integer, String> requestVerify(String appKey, String tail, boolean cipher, ConfigManager.ProgressListener listener) {
        try {
            Logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + appKey + StringDecoder.decode("") + tail);
            String uuid = randomString(16);
            String signStringKey = RsaUtils.encrypt(uuid, publicKey);
            long requestTime = System.currentTimeMillis();

            // Writes the time in base 32, then appends appKey; for example, a time of 1000 becomes
            // "v8" (31 × 32 + 8).
            String sign = Long.toString(requestTime, 32) + appKey;
            String content = SymmetricCipher.encrypt(sign, tail, uuid);
            // The header value joins tail and the RSA-encrypted uuid, and is then Base64-encoded
            // behind a decoded prefix.
            String headerValue = tail + StringDecoder.decode("") + signStringKey;
            // 把 tail 和加密后的 uuid 放进请求头
            this.request.addHeader(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + Base64.encodeToString(headerValue.getBytes(), Base64.NO_WRAP)
            );

            // Sends the byte length of the encrypted body text as a header value.
            String signBytes = String.valueOf(content.getBytes().length);
            this.request.addHeader(StringDecoder.decode(""), signBytes);

            this.request.setConnectTimeout(30000);
            this.request.setReadTimeout(30000);

            HttpResult result = HttpHelper.doPost(this.request, content, listener);

            int errorCode = result.getCode();
            String errorMessage = result.getMessage();
            Logger.trace(StringDecoder.decode(""), StringDecoder.decode("") + errorCode + StringDecoder.decode("") + errorMessage);
            int serverCode = errorCode;
            // If the body is not JSON or has no code field, the HTTP code and the raw message are
            // returned unchanged.
            try {
                JSONObject response = new JSONObject(errorMessage);
                serverCode = response.getInt(StringDecoder.decode(""));
                errorMessage = response.optString(StringDecoder.decode(""));
            } catch (Throwable e) {
                return new Pair<>(errorCode, errorMessage);
            }
            String decryptData = null;
            // Decryption runs only when cipher is set. A null result (failure or not requested)
            // leaves the plain message in place.
            if (cipher) {
                decryptData = SymmetricCipher.decrypt(errorMessage, tail, uuid);
            }
            if (decryptData != null) {
                errorMessage = decryptData;
            }
            return new Pair<>(serverCode, errorMessage);
        } catch (Exception e) {
            return new Pair<>(-1, e.toString());
        }
    }
}
