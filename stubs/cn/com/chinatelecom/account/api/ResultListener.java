// Stand-in for China Telecom's one-tap login SDK (cn.com.chinatelecom.account, an operator sign-in
// service, not served): the answer of a pre-login request, a JSON text.
package cn.com.chinatelecom.account.api;

public interface ResultListener {
    void onResult(String result);
}
