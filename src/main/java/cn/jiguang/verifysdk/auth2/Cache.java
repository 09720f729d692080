/*
 * Contract for a keyed cache whose entries expire after a timeout.
 */
package cn.jiguang.verifysdk.auth2;

import cn.jiguang.verifysdk.cache2.AuthResult;

public interface Cache<T> {

    T get(String key);

    void put(String key, T data);

    long getTimeout();

    boolean isValid(AuthResult data);

    void clear();
}
