// Stand-in for the app's backend server: the endpoints of welfare coins, gift exchange, red packets, prizes and the lucky wheel, on BackendServer.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Registers this area's endpoints and holds their state per user: the welfare coins with their history,
 * the prizes (an exchange takes the gift's coins and adds the gift; a wheel spin adds the prize it
 * lands on), the free spins left, and the red packets (their total is the user's "hongBao" money).
 */
final class ActRoutes {
    /** Welfare coins every user starts with. */
    static final int START_COINS = 120;
    /** Coins a spin costs once the free spins are used up. */
    static final int SPIN_COST = 20;
    /** Free wheel spins every user starts with. */
    static final int FREE_SPINS = 1;
    /** Items per page of the prize, coin and red-packet lists. */
    static final int PAGE_SIZE = 10;
    /** A 1x1 PNG, given inline as the gifts' and prizes' pictures (the server has no image store). */
    static final String ICON = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8/5+hHgAHggJ/PchI7wAAAABJRU5ErkJggg==";
    static final String RULE = "Exchange welfare coins for gifts; each spin of the wheel wins one of its prizes.";

    private final List<JsonObject> gifts = new ArrayList<>();
    private final List<JsonObject> wheel = new ArrayList<>();
    private final Map<Integer, Account> accounts = new HashMap<>();
    private final Random random = new Random();

    /** One user's coins, spins, prizes and red packets; lists newest first. */
    private static final class Account {
        int coins = START_COINS;
        int freeSpins = FREE_SPINS;
        final List<JsonObject> coinHistory = new ArrayList<>();
        final List<JsonObject> prizes = new ArrayList<>();
        final List<JsonObject> redPackets = new ArrayList<>();
    }

    private ActRoutes() {
        String[][] giftSeed = {{"1", "50", "Phone stand"}, {"2", "100", "Power bank"}, {"3", "500", "Earbuds"}};
        for (String[] g : giftSeed) {
            JsonObject gift = new JsonObject();
            gift.addProperty("id", g[0]);
            gift.addProperty("coin", g[1]);
            gift.addProperty("name", g[2]);
            gift.addProperty("ico", ICON);
            gift.addProperty("type", "1");
            gifts.add(gift);
        }
        String[] wheelSeed = {"5 coins", "Thanks", "10 coins", "Red packet 1.00", "20 coins", "Thanks", "50 coins", "Power bank"};
        for (int i = 0; i < wheelSeed.length; i++) {
            JsonObject prize = new JsonObject();
            prize.addProperty("id", String.valueOf(101 + i));
            prize.addProperty("img", ICON);
            prize.addProperty("prize", wheelSeed[i]);
            prize.addProperty("v", String.valueOf(i));
            wheel.add(prize);
        }
    }

    static void register(BackendServer s) {
        ActRoutes a = new ActRoutes();
        Map<String, java.util.function.Function<BackendServer.Req, JsonObject>> r = s.routes;
        r.put("GET act/getGifts", q -> s.withUser(q, u -> BackendServer.ok(a.gifts(u))));
        r.put("POST act/exchange", q -> s.withUser(q, u -> a.exchange(u, q.param("id"))));
        r.put("GET act/everyAccount", q -> s.withUser(q, u -> BackendServer.ok(a.everyAccount(u))));
        r.put("GET act/prizes", q -> s.withUser(q, u -> BackendServer.ok(a.prizes(u, q))));
        r.put("GET act/getMyRedPage", q -> s.withUser(q, u -> BackendServer.ok(a.redPackets(u, q))));
        r.put("GET act/getMyAllFlb", q -> s.withUser(q, u -> BackendServer.ok(a.coinHistory(u, q))));
        r.put("GET act/turntable", q -> s.withUser(q, u -> BackendServer.ok(a.turntable(u))));
        r.put("POST act/turntableSpin", q -> s.withUser(q, a::spin));
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static JsonObject record(String key, String title, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty(key, value);
        o.addProperty("time", now());
        return o;
    }

    /** The user's account, made on first use: the starting coins, and two red packets that make up the money. */
    private Account account(JsonObject user) {
        return accounts.computeIfAbsent(user.get("id").getAsInt(), id -> {
            Account a = new Account();
            a.coinHistory.add(record("coin", "Welcome coins", "+" + START_COINS));
            a.redPackets.add(record("money", "Sign-in red packet", "2.50"));
            a.redPackets.add(record("money", "Invite red packet", "10.00"));
            if (!user.has("hongBao")) {
                user.addProperty("hongBao", 12.5);
            }
            return a;
        });
    }

    /** One page ("page" from 1) of the items. */
    private static JsonArray page(List<JsonObject> items, BackendServer.Req q) {
        Integer p = q.intOrNull("page");
        int from = Math.min(items.size(), ((p == null || p < 1 ? 1 : p) - 1) * PAGE_SIZE);
        return BackendState.array(items.subList(from, Math.min(items.size(), from + PAGE_SIZE)));
    }

    private synchronized JsonObject gifts(JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("coin", String.valueOf(account(user).coins));
        out.add("prizes", BackendState.array(gifts));
        return out;
    }

    /** Takes the gift's coins from the balance and adds the gift to the prizes; refused when the coins fall short. */
    private synchronized JsonObject exchange(JsonObject user, String id) {
        JsonObject gift = null;
        for (JsonObject g : gifts) {
            if (g.get("id").getAsString().equals(id)) gift = g;
        }
        if (gift == null) return BackendServer.fail(1, "No such gift");
        Account a = account(user);
        int cost = gift.get("coin").getAsInt();
        if (a.coins < cost) return BackendServer.fail(1, "Not enough coins");
        a.coins -= cost;
        String name = gift.get("name").getAsString();
        a.coinHistory.add(0, record("coin", "Exchanged " + name, "-" + cost));
        JsonObject prize = record("img", name, gift.get("ico").getAsString());
        prize.addProperty("name", name);
        a.prizes.add(0, prize);
        return BackendServer.ok(null, "Exchanged");
    }

    private synchronized JsonObject everyAccount(JsonObject user) {
        account(user);
        JsonObject out = new JsonObject();
        out.addProperty("money", money(BackendState.num(user, "hongBao")));
        out.addProperty("minWithdrawal", money(MoneyRoutes.MIN_WITHDRAW));
        out.addProperty("maxWithdrawal", "200.00");
        return out;
    }

    private synchronized JsonObject prizes(JsonObject user, BackendServer.Req q) {
        JsonObject out = new JsonObject();
        out.addProperty("rule", RULE);
        out.add("lists", page(account(user).prizes, q));
        return out;
    }

    private synchronized JsonObject redPackets(JsonObject user, BackendServer.Req q) {
        Account a = account(user);
        JsonObject out = new JsonObject();
        out.addProperty("money", money(BackendState.num(user, "hongBao")));
        out.addProperty("rule", RULE);
        out.add("lists", page(a.redPackets, q));
        return out;
    }

    private synchronized JsonObject coinHistory(JsonObject user, BackendServer.Req q) {
        Account a = account(user);
        JsonObject out = new JsonObject();
        out.addProperty("coin", String.valueOf(a.coins));
        out.addProperty("rule", RULE);
        out.add("lists", page(a.coinHistory, q));
        return out;
    }

    /** The wheel: its prizes, the coins, the cost of a spin, the free spins left and the latest wins. */
    private synchronized JsonObject turntable(JsonObject user) {
        Account a = account(user);
        JsonObject out = new JsonObject();
        out.addProperty("coin", String.valueOf(a.coins));
        out.addProperty("opportunity", String.valueOf(SPIN_COST));
        out.addProperty("turntable", a.freeSpins);
        out.addProperty("info2", "Free spins left: " + a.freeSpins);
        JsonArray info = new JsonArray();
        for (JsonObject p : a.prizes.subList(0, Math.min(3, a.prizes.size()))) {
            info.add(p.get("name").getAsString());
        }
        out.add("info", info);
        out.addProperty("rule", RULE);
        out.add("prizes", BackendState.array(wheel));
        return out;
    }

    /** A spin: uses a free spin or the spin's coins (refused when neither is left), then records one of the wheel's prizes at random. */
    private synchronized JsonObject spin(JsonObject user) {
        Account a = account(user);
        if (a.freeSpins > 0) {
            a.freeSpins--;
        } else if (a.coins >= SPIN_COST) {
            a.coins -= SPIN_COST;
            a.coinHistory.add(0, record("coin", "Wheel spin", "-" + SPIN_COST));
        } else {
            return BackendServer.fail(1, "Not enough coins");
        }
        int index = random.nextInt(wheel.size());
        JsonObject won = wheel.get(index).deepCopy();
        won.addProperty("sort", String.valueOf(index + 1));
        won.addProperty("val", won.get("prize").getAsString());
        won.addProperty("examine", "0");
        JsonObject prize = record("img", won.get("prize").getAsString(), won.get("img").getAsString());
        prize.addProperty("name", won.get("prize").getAsString());
        a.prizes.add(0, prize);
        return BackendServer.ok(won);
    }
}
