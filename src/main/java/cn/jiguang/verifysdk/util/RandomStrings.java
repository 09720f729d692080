package cn.jiguang.verifysdk.util;

import java.security.SecureRandom;

import app.core.StringDecoder;

/**
 * 生产指定长度的随机字符串
 */

public class RandomStrings {
    /**
     * 生成一定长度的随机字符串
     *
     * @param length 字符串长度
     * @return 随机字符串
     */
    public static String generateRandomString(int length) {
        String baseString = StringDecoder.decode("");
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(baseString.length());
            sb.append(baseString.charAt(number));
        }
        return sb.toString();
    }
}
