// Stand-in for the app's backend server: the endpoints of money, orders, team, invite, favourites and notices, on BackendServer.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Registers this area's endpoints and holds their state per user: the Alipay withdrawal account, the
 * withdrawal history (a withdrawal lowers the user's balance), the settlements, the favourites (a
 * deleted favourite is gone) and the team. Balances live on the user (key "balance").
 */
final class MoneyRoutes {
    /** The smallest amount one withdrawal may take. */
    static final double MIN_WITHDRAW = 1.0;
    /** Team members every user starts with (enough for several pages). */
    static final int TEAM_SIZE = 23;

    private final BackendServer server;
    private final Map<Integer, JsonObject> accounts = new HashMap<>();
    private final Map<Integer, List<JsonObject>> withdrawals = new HashMap<>();
    private final Map<Integer, Set<String>> favourites = new HashMap<>();
    private final Map<Integer, List<JsonObject>> teams = new HashMap<>();

    private MoneyRoutes(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer s) {
        MoneyRoutes m = new MoneyRoutes(s);
        Map<String, java.util.function.Function<BackendServer.Req, JsonObject>> r = s.routes;

        // Withdrawal figures, account and history
        r.put("GET user-mine/getNewUserBalance", q -> s.withUser(q, m::withdrawData));
        r.put("GET user-mine/getBalanceWithdraw", q -> s.withUser(q, u -> BackendServer.ok(m.balanceData(u, false))));
        r.put("GET user-mine/getHongBaoWithdraw", q -> s.withUser(q, u -> BackendServer.ok(m.balanceData(u, true))));
        r.put("POST user-mine/zfbWithdraw", q -> s.withUser(q, u -> m.withdraw(u, q)));
        r.put("GET user-mine/getBalanceAccount", q -> s.withUser(q, u -> BackendServer.ok(m.account(u))));
        r.put("POST user-mine/bindBalanceAccount", q -> s.withUser(q, u -> m.setAccount(u, q, false)));
        r.put("POST user-mine/updateBalanceAccount", q -> s.withUser(q, u -> m.setAccount(u, q, true)));
        r.put("GET user-mine/userWithdraw", q -> s.withUser(q, u -> BackendServer.ok(BackendServer.page(m.history(u), q))));
        r.put("GET user-mine/userSettlementDetail", q -> s.withUser(q, u -> BackendServer.ok(BackendServer.page(m.settlements(u), q))));

        // Favourites
        r.put("GET product/selectFavorite2", q -> s.withUser(q, u -> BackendServer.ok(BackendServer.page(m.favouriteProducts(u), q))));
        r.put("POST product/deleteFavorite", q -> s.withUser(q, u -> m.deleteFavourites(u, q)));
        r.put("POST product/addFavorite", q -> s.withUser(q, u -> m.addFavourite(u, q.param("productNo"))));

        // Team
        r.put("GET user-mine/getMyTeamPerson", q -> s.withUser(q, u -> BackendServer.ok(BackendServer.page(m.team(u), q))));
        r.put("GET user-mine/getMyTeamPersonDetails", q -> s.withUser(q, u -> m.teamDetails(u, q.param("userId"))));

        // Invite: the user's code, posters and link; the link shortened
        r.put("GET shr/shr-api/getInvite", q -> s.withUser(q, u -> BackendServer.ok(m.invite(u))));
        r.put("GET shr/getShortUrl", q -> BackendServer.ok(new com.google.gson.JsonPrimitive(
                s.url() + "s/" + Integer.toHexString(String.valueOf(q.param("url")).hashCode()))));
    }

    /** The user's invite page: invitation code, two posters with its QR code, and the invite link. */
    private JsonObject invite(JsonObject user) {
        String code = user.get("invitationCode").getAsString();
        JsonObject invite = new JsonObject();
        invite.addProperty("invite_code", code);
        com.google.gson.JsonArray imgs = new com.google.gson.JsonArray();
        imgs.add(server.url() + "img/poster/1.png");
        imgs.add(server.url() + "img/poster/2.png");
        invite.add("imgs", imgs);
        invite.add("texts", new com.google.gson.JsonArray());
        invite.addProperty("url", server.url() + "invite?code=" + code);
        invite.addProperty("qr_url", server.url() + "img/qr/" + code + ".png");
        invite.addProperty("is_xcx_available", 0);
        return invite;
    }

    private static int id(JsonObject user) {
        return user.get("id").getAsInt();
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private synchronized JsonObject account(JsonObject user) {
        JsonObject a = accounts.get(id(user));
        return a == null ? null : a.deepCopy();
    }

    /** WithdrawActivity's figures (WithDrawDataBean). exsitAccount is "1" once an account is bound. */
    private synchronized JsonObject withdrawData(JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("withdrawBalance", BackendState.num(user, "balance"));
        out.addProperty("minWithdrawMoney", MIN_WITHDRAW);
        out.addProperty("exsitAccount", accounts.containsKey(id(user)) ? "1" : "0");
        out.addProperty("lastMonthEstimateMoney", money(BackendState.num(user, "moneyLastMonth")));
        out.addProperty("thisMonthEstimateMoney", money(BackendState.num(user, "moneyCurrentMonth")));
        out.addProperty("nextMonthEstimateMoney", money(BackendState.num(user, "moneyCurrentMonth")));
        return BackendServer.ok(out);
    }

    /** BalanceWithdrawalActivity's figures (BalanceWithdrawBean), for the balance or the red-packet money. */
    private synchronized JsonObject balanceData(JsonObject user, boolean hongBao) {
        JsonObject out = new JsonObject();
        out.addProperty("moneyBalance", BackendState.num(user, "balance"));
        out.addProperty("moneyHongBao", BackendState.num(user, "hongBao"));
        out.addProperty("moneyCurrentMonth", BackendState.num(user, "moneyCurrentMonth"));
        out.addProperty("moneyLastMonth", BackendState.num(user, "moneyLastMonth"));
        out.addProperty("moneyNotWithdraw", BackendState.num(user, hongBao ? "hongBao" : "balance"));
        out.addProperty("minWithdrawMoney", MIN_WITHDRAW);
        return out;
    }

    /**
     * Withdraws "money" to the bound Alipay account (or the "alipay"/"name" sent with it): refused
     * below the minimum, above the balance (type 2: the red-packet money) or without an account;
     * otherwise the balance drops and the withdrawal heads the history, pending.
     */
    private synchronized JsonObject withdraw(JsonObject user, BackendServer.Req q) {
        double amount;
        try {
            amount = Double.parseDouble(q.param("money").trim());
        } catch (RuntimeException e) {
            return BackendServer.fail(1, "Enter the amount to withdraw");
        }
        String key = "2".equals(q.param("type")) ? "hongBao" : "balance";
        double balance = BackendState.num(user, key);
        if (amount < MIN_WITHDRAW) {
            return BackendServer.fail(1, "The smallest withdrawal is " + money(MIN_WITHDRAW));
        }
        if (amount > balance) {
            return BackendServer.fail(1, "The amount is more than the balance");
        }
        String alipay = q.param("alipay");
        if (!accounts.containsKey(id(user)) && (alipay == null || alipay.isEmpty())) {
            return BackendServer.fail(1, "Bind an Alipay account first");
        }
        user.addProperty(key, Math.round((balance - amount) * 100) / 100.0);
        long now = System.currentTimeMillis();
        JsonObject record = new JsonObject();
        record.addProperty("status", "0");
        record.addProperty("money", money(amount));
        record.addProperty("createdAt", now);
        record.addProperty("updatedAt", now);
        withdrawals.computeIfAbsent(id(user), k -> new ArrayList<>()).add(0, record);
        return BackendServer.ok(null, "Withdrawal submitted");
    }

    private synchronized JsonObject setAccount(JsonObject user, BackendServer.Req q, boolean update) {
        String name = q.param("name");
        String number = q.param("account");
        if (name == null || name.trim().isEmpty() || number == null || number.trim().isEmpty()) {
            return BackendServer.fail(1, "Enter the account holder's name and the Alipay account");
        }
        if (update != accounts.containsKey(id(user))) {
            return BackendServer.fail(1, update ? "No account to update" : "An account is already bound");
        }
        JsonObject a = new JsonObject();
        a.addProperty("name", name.trim());
        a.addProperty("account", number.trim());
        a.addProperty("defaultUse", "1");
        accounts.put(id(user), a);
        return BackendServer.ok(null, update ? "Account updated" : "Account bound");
    }

    private synchronized List<JsonObject> history(JsonObject user) {
        return new ArrayList<>(withdrawals.getOrDefault(id(user), new ArrayList<>()));
    }

    /** The monthly settlements behind the balance: the last month's and this month's earnings. */
    private List<JsonObject> settlements(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        String[] keys = {"moneyCurrentMonth", "moneyLastMonth"};
        long month = 30L * 24 * 3600 * 1000;
        for (int i = 0; i < keys.length; i++) {
            double amount = BackendState.num(user, keys[i]);
            JsonObject s = new JsonObject();
            s.addProperty("settlementAmount", money(amount));
            s.addProperty("actualAmountReceived", money(amount));
            s.addProperty("orderCommission", money(amount));
            s.addProperty("teamBonus", money(0));
            s.addProperty("serviceCharge", money(0));
            s.addProperty("createdAt", System.currentTimeMillis() - i * month);
            out.add(s);
        }
        return out;
    }

    /** The user's favourites: every product to begin with, less those deleted. */
    private synchronized Set<String> favouriteIds(JsonObject user) {
        return favourites.computeIfAbsent(id(user), k -> {
            Set<String> ids = new LinkedHashSet<>();
            for (JsonObject p : server.state.products) {
                ids.add(BackendState.str(p, "productId"));
            }
            return ids;
        });
    }

    private synchronized List<JsonObject> favouriteProducts(JsonObject user) {
        Set<String> ids = favouriteIds(user);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : server.state.products) {
            if (ids.contains(BackendState.str(p, "productId"))) {
                out.add(p);
            }
        }
        return out;
    }

    /** The product detail's collect: the product joins the user's favourites. */
    private synchronized JsonObject addFavourite(JsonObject user, String productId) {
        if (productId == null || productId.isEmpty()) {
            return BackendServer.fail(1, "No product");
        }
        favouriteIds(user).add(productId);
        return BackendServer.ok(null, "Collected");
    }

    /** Body: a JSON array of product ids. */
    private synchronized JsonObject deleteFavourites(JsonObject user, BackendServer.Req q) {
        JsonElement body = JsonParser.parseString(q.request.getBody().clone().readUtf8());
        if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) {
            return BackendServer.fail(1, "Choose the favourites to delete");
        }
        Set<String> ids = favouriteIds(user);
        for (JsonElement e : (JsonArray) body) {
            ids.remove(e.getAsString());
        }
        return BackendServer.ok(null, "Deleted");
    }

    /** The users the user invited (seeded once per user). */
    private synchronized List<JsonObject> team(JsonObject user) {
        return teams.computeIfAbsent(id(user), k -> {
            List<JsonObject> out = new ArrayList<>();
            long day = 24L * 3600 * 1000;
            for (int i = 1; i <= TEAM_SIZE; i++) {
                JsonObject m = new JsonObject();
                m.addProperty("id", k * 100 + i);
                m.addProperty("nickname", "member" + i);
                m.addProperty("mobile", String.format(Locale.ROOT, "139%08d", k * 100 + i));
                m.addProperty("inviteTime", 1700000000000L + i * day);
                m.addProperty("roleId", 1);
                out.add(m);
            }
            return out;
        });
    }

    private synchronized JsonObject teamDetails(JsonObject user, String memberId) {
        for (JsonObject m : team(user)) {
            if (m.get("id").getAsString().equals(memberId)) {
                int n = m.get("id").getAsInt() % 100;
                JsonObject d = new JsonObject();
                d.addProperty("mySub", n % 5);
                d.addProperty("mySubTwo", n % 3);
                d.addProperty("validPerson", n % 4);
                d.addProperty("mySubRebate", n * 0.5);
                d.addProperty("mySubOneRebate", n * 0.25);
                return BackendServer.ok(d);
            }
        }
        return BackendServer.fail(1, "Not in your team");
    }
}
