// Stand-in for the app's backend server: the endpoints of the app services' uploads (reports, tracking, events), on BackendServer.
package backend;

/** Registers this area's endpoints (and holds its server-side state). */
final class ServiceRoutes {
    private ServiceRoutes() {
    }

    static void register(BackendServer server) {
    }
}
