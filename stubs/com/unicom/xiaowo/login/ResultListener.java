// Stand-in for China Unicom's one-tap login SDK (com.unicom.xiaowo.login, an operator sign-in service,
// not served): the answer of a request, a JSON text.
package com.unicom.xiaowo.login;

public interface ResultListener {
    void onResult(String result);
}
