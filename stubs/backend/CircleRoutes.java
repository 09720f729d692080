// Stand-in for the app's backend server: the endpoints of the community feed, business school, photos and circle search, on BackendServer.
package backend;

/** Registers this area's endpoints (and holds its server-side state). */
final class CircleRoutes {
    private CircleRoutes() {
    }

    static void register(BackendServer server) {
    }
}
