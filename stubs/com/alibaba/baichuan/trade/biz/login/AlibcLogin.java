// Stand-in for Alibaba Baichuan's Taobao login (not served): no Taobao account behind it; showLogin
// marks the in-process session as logged in and reports success, so the callers' next step runs.
package com.alibaba.baichuan.trade.biz.login;

public class AlibcLogin {

    /** The logged-in Taobao user, as callers read it. */
    public static class Session {
        public String nick;
        public String openId;

        @Override
        public String toString() {
            return "Session{nick=" + nick + ", openId=" + openId + "}";
        }
    }

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private Session session;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return session != null;
    }

    public Session getSession() {
        return session;
    }

    public void showLogin(AlibcLoginCallback callback) {
        session = new Session();
        session.nick = "";
        session.openId = "";
        if (callback != null) {
            callback.onSuccess(0, session.openId, session.nick);
        }
    }
}
