// Stand-in for the app's backend server: the endpoints of the product detail, brand pages and search, on BackendServer.
package backend;

/** Registers this area's endpoints (and holds its server-side state). */
final class MallDetailRoutes {
    private MallDetailRoutes() {
    }

    static void register(BackendServer server) {
    }
}
