// Stand-in for the app's backend server: the endpoints of login, account and settings, on BackendServer.
package backend;

/** Registers this area's endpoints (and holds its server-side state). */
final class UserRoutes {
    private UserRoutes() {
    }

    static void register(BackendServer server) {
    }
}
