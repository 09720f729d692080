package cn.jiguang.verifysdk.callback;

/**
 * 认证回调接口，配合各厂商 AuthManager 使用
 */
public interface AuthCallback {
    /**
     * 认证结果回调
     *
     * @param operator     运营商标识
     * @param bizToken     原始响应内容
     * @param code         结果码
     * @param msg          结果信息
     * @param innerCode    SDK内部错误码
     * @param innerMsg     SDK内部错误信息
     * @param token        Token值
     * @param phone        手机号码
     * @param operatorCode 运营商返回码
     */
    void onAuthResult(String operator, String bizToken, int code, String msg,
                      int innerCode, String innerMsg, String token, String phone,
                      String operatorCode);

    /**
     * 认证异常回调
     */
    void onAuthError(String operator, Throwable t);
}
