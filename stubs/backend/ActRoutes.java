// Stand-in for the app's backend server: the endpoints of welfare coins, gift exchange, red packets, prizes and the lucky wheel, on BackendServer.
package backend;

/** Registers this area's endpoints (and holds its server-side state). */
final class ActRoutes {
    private ActRoutes() {
    }

    static void register(BackendServer server) {
    }
}
