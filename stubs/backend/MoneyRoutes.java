// Stand-in for the app's backend server: the endpoints of money, orders, team, invite, favourites and notices, on BackendServer.
package backend;

/** Registers this area's endpoints (and holds its server-side state). */
final class MoneyRoutes {
    private MoneyRoutes() {
    }

    static void register(BackendServer server) {
    }
}
