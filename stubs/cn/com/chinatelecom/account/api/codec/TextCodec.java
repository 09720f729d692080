// Stand-in for China Telecom's one-tap login SDK (cn.com.chinatelecom.account, not served): the text
// form of stored report data (Base64, as Helper.eneulret writes it) back to bytes.
package cn.com.chinatelecom.account.api.codec;

import android.util.Base64;

public class TextCodec {

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
