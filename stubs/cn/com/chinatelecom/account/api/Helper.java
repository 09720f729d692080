// Stand-in for China Telecom's one-tap login SDK (cn.com.chinatelecom.account, not served): the forms
// of the SDK's usage reports. The SDK's own cipher is not known, so the stored and the uploaded form are
// the report's UTF-8 bytes in Base64 (TextCodec.decode reads them back), and dneulret has nothing to undo.
package cn.com.chinatelecom.account.api;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Helper {

    /** The upload form of a report (a JSON array text). */
    public static String guulam(Context context, String json) {
        return eneulret(json);
    }

    /** The stored form of a report. */
    public static String eneulret(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The report bytes of a stored form that TextCodec.decode has turned back into bytes. */
    public static byte[] dneulret(byte[] stored) {
        return stored;
    }
}
