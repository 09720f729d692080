// Stand-in for the app's backend server: the endpoints of the shopping lists and platform malls, on BackendServer.
package backend;

/** Registers this area's endpoints (and holds its server-side state). */
final class MallRoutes {
    private MallRoutes() {
    }

    static void register(BackendServer server) {
    }
}
