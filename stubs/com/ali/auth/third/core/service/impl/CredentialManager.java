// Stand-in for the Alibaba Baichuan login SDK (alisdk-login, not served; its sign-in servers cannot be had):
// the signed-in session (user ids, session id and auto-login token), empty until a sign-in stores one.
package com.ali.auth.third.core.service.impl;

public class CredentialManager {
    public static final CredentialManager INSTANCE = new CredentialManager();

    /** The signed-in user. */
    public static class User {
        public String userId;
        public String openId;
    }

    /** The session of the signed-in user. */
    public static class InternalSession {
        public final User user = new User();
        public String autoLoginToken;
        public String sid;
    }

    private InternalSession session = new InternalSession();

    public synchronized InternalSession getInternalSession() {
        return session;
    }

    public synchronized void setInternalSession(InternalSession session) {
        this.session = session;
    }
}
