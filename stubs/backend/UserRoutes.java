// Stand-in for the app's backend server: the endpoints of login, account and settings, on BackendServer.
package backend;

import com.google.gson.JsonObject;

/** Registers this area's endpoints (and holds its server-side state). */
final class UserRoutes {
    /** The version the backend publishes, one newer than the manifest's 4.5.1 (the version check compares the app's with it). */
    static final String PUBLISHED_VERSION = "4.5.2";

    private UserRoutes() {
    }

    static void register(BackendServer s) {
        BackendState state = s.state;
        // Users who proved, with a code sent to their current phone, that they may change it
        java.util.Set<JsonObject> phoneChangeAllowed = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

        s.routes.put("POST login/doLoginWx", r -> {
            String code = r.param("code");
            if (code == null || code.isEmpty()) {
                return BackendServer.fail(1, "WeChat authorisation failed");
            }
            return BackendServer.ok(BackendState.userBean(state.loginByWechat(code)));
        });

        // Binding a phone: the code sent to the new number; a user who already has a number must
        // first have confirmed the old one (user-mine/checkoutPhone)
        s.routes.put("GET user-mine/bindPhone", r -> s.withUser(r, u -> {
            String phone = r.param("phone");
            String current = BackendState.str(u, "mobile");
            if (current != null && !current.isEmpty() && !phoneChangeAllowed.contains(u)) {
                return BackendServer.fail(1, "Confirm your current phone first");
            }
            JsonObject owner = state.userByPhone(phone);
            if (owner != null && owner != u) {
                return BackendServer.fail(1, "This phone is bound to another account");
            }
            if (!state.useCode(phone, r.param("code"))) {
                return BackendServer.fail(1, "Wrong verification code");
            }
            phoneChangeAllowed.remove(u);
            state.changePhone(u, phone);
            return BackendServer.ok(null, "Phone bound");
        }));

        s.routes.put("GET user-mine/checkoutPhone", r -> s.withUser(r, u -> {
            if (!state.useCode(BackendState.str(u, "mobile"), r.param("code"))) {
                return BackendServer.fail(1, "Wrong verification code");
            }
            phoneChangeAllowed.add(u);
            return BackendServer.ok(null);
        }));

        s.routes.put("GET login/removeAccount", r -> s.withUser(r, u -> {
            phoneChangeAllowed.remove(u);
            state.removeUser(u);
            return BackendServer.ok(null, "Account removed");
        }));

        // The inviter's code after a login (skip=1: none), and later from the account
        s.routes.put("POST login/inviteCode", r -> s.withUser(r, u ->
                "1".equals(r.param("skip")) ? BackendServer.ok(BackendState.userBean(u)) : invite(state, u, r.param("code"))));
        s.routes.put("GET user-mine/completeInvite", r -> s.withUser(r, u -> invite(state, u, r.param("content"))));

        // The app's click/event log (UmengHelper.reportEventWithLabel sends each event here)
        s.routes.put("GET app/version", r -> {
            JsonObject version = new JsonObject();
            version.addProperty("versionName", PUBLISHED_VERSION);
            version.addProperty("downloadUrl", s.url() + "download/app-" + PUBLISHED_VERSION + ".apk");
            return BackendServer.ok(version);
        });
    }

    /** Makes the owner of the invitation code the user's inviter (once, and never oneself). */
    private static JsonObject invite(BackendState state, JsonObject user, String code) {
        JsonObject inviter = state.userByInvitationCode(code);
        if (inviter == null || inviter == user) {
            return BackendServer.fail(1, "No such invitation code");
        }
        String parent = BackendState.str(user, "parentId");
        if (parent != null && !parent.isEmpty()) {
            return BackendServer.fail(1, "You already have an inviter");
        }
        user.addProperty("parentId", inviter.get("id").getAsString());
        return BackendServer.ok(BackendState.userBean(user));
    }
}
