// Stand-in for the app's backend server, which is not available: the in-memory state behind
// BackendServer (users, SMS codes, tokens, home data, banners and notices, products,
// notifications, questions), seeded from stubs/backend/seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/** The backend's data, read from the seed file and changed by the requests. */
public class BackendState {
    /** Seed file path, relative to the working directory (the project root). */
    public static final String DEFAULT_SEED = "stubs/backend/seed.json";

    /** Keys of a seed user that are server-side bookkeeping, not UserBean fields. */
    private static final String[] PRIVATE_USER_KEYS = {"balance", "coinTotal", "moneyTotal", "moneyToday",
            "moneyYesterday", "moneyCurrentMonth", "moneyLastMonth", "vip"};

    final JsonObject index;
    final List<JsonObject> jumps = new ArrayList<>();
    final List<JsonObject> products = new ArrayList<>();
    final List<JsonObject> ntfs = new ArrayList<>();
    final String redPointTotalKey;
    /** The community's circle type tree (seed "circle_types"): top types with their childList. */
    final JsonArray circleTypes;
    /** The questions page's questions and answers (seed "questions": {"q", "a"}). */
    final JsonArray questions;

    private final Map<String, JsonObject> usersByPhone = new LinkedHashMap<>();
    private final Map<String, JsonObject> usersByToken = new HashMap<>();
    private final Map<String, String> sentCodes = new HashMap<>();
    private final Map<String, JsonObject> usersByWechat = new HashMap<>();
    private final Random random = new Random();
    private JsonObject lastLogin;
    private int nextUserId = 1;

    public BackendState(Path seed) throws IOException {
        JsonObject root;
        try (Reader in = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(in).getAsJsonObject();
        }
        index = root.getAsJsonObject("index");
        redPointTotalKey = root.has("redPointTotalKey") ? root.get("redPointTotalKey").getAsString() : "total";
        circleTypes = root.has("circle_types") ? root.getAsJsonArray("circle_types") : new JsonArray();
        questions = root.has("questions") ? root.getAsJsonArray("questions") : new JsonArray();
        addAll(root, "jumps", jumps);
        addAll(root, "products", products);
        addAll(root, "ntf", ntfs);
        List<JsonObject> users = new ArrayList<>();
        addAll(root, "users", users);
        for (JsonObject u : users) {
            usersByPhone.put(u.get("mobile").getAsString(), u);
            nextUserId = Math.max(nextUserId, u.get("id").getAsInt() + 1);
        }
    }

    public BackendState() throws IOException {
        this(Paths.get(DEFAULT_SEED));
    }

    private static void addAll(JsonObject root, String key, List<JsonObject> to) {
        if (root.has(key)) {
            for (JsonElement e : root.getAsJsonArray(key)) {
                to.add(e.getAsJsonObject());
            }
        }
    }

    /** "Sends" a 4-digit code (the length the app's code fields take) to the phone: remembers it for the check, and returns it. */
    public synchronized String sendCode(String phone) {
        String code = String.format(java.util.Locale.ROOT, "%04d", random.nextInt(10000));
        sentCodes.put(phone, code);
        return code;
    }

    /** The last code sent to the phone, or null: what the user would read in the SMS. */
    public synchronized String codeSentTo(String phone) {
        return sentCodes.get(phone);
    }

    /**
     * Logs in by phone and the code sent to it: the code is used up, the phone's user (a new one
     * for an unknown phone) gets a fresh token and becomes the current user. Null if the code is
     * wrong.
     */
    public synchronized JsonObject loginByPhone(String phone, String code) {
        if (phone == null || code == null || !code.equals(sentCodes.get(phone))) {
            return null;
        }
        sentCodes.remove(phone);
        JsonObject user = usersByPhone.get(phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", nextUserId++);
            user.addProperty("mobile", phone);
            user.addProperty("nickname", "user" + phone.substring(Math.max(0, phone.length() - 4)));
            user.addProperty("invitationCode", 520000 + user.get("id").getAsInt());
            user.addProperty("roleId", 1);
            user.addProperty("balance", 0.0);
            usersByPhone.put(phone, user);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("token", token);
        usersByToken.put(token, user);
        lastLogin = user;
        return user;
    }

    /**
     * Logs in by a WeChat auth code: the WeChat account's user (a new one, without a phone, the
     * first time) gets a fresh token and becomes the current user.
     */
    public synchronized JsonObject loginByWechat(String wxCode) {
        JsonObject user = usersByWechat.get(wxCode);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", nextUserId++);
            user.addProperty("nickname", "wx" + user.get("id").getAsInt());
            user.addProperty("invitationCode", 520000 + user.get("id").getAsInt());
            user.addProperty("roleId", 1);
            user.addProperty("balance", 0.0);
            usersByWechat.put(wxCode, user);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        user.addProperty("token", token);
        usersByToken.put(token, user);
        lastLogin = user;
        return user;
    }

    /** Whether the code is the one last sent to the phone; a right code is used up. */
    public synchronized boolean useCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(sentCodes.get(phone))) {
            return false;
        }
        sentCodes.remove(phone);
        return true;
    }

    /** The user whose phone this is, or null. */
    public synchronized JsonObject userByPhone(String phone) {
        return phone == null ? null : usersByPhone.get(phone);
    }

    /** The user whose invitation code this is, or null. */
    synchronized JsonObject userByInvitationCode(String code) {
        for (JsonObject u : usersByPhone.values()) {
            if (code != null && code.equals(str(u, "invitationCode"))) {
                return u;
            }
        }
        return null;
    }

    /** Gives the user another phone number (the old one is free again). */
    synchronized void changePhone(JsonObject user, String phone) {
        String old = str(user, "mobile");
        if (old != null) {
            usersByPhone.remove(old);
        }
        user.addProperty("mobile", phone);
        usersByPhone.put(phone, user);
    }

    /** Deletes the account: its phone, its tokens and its session are gone. */
    synchronized void removeUser(JsonObject user) {
        usersByPhone.values().remove(user);
        usersByWechat.values().remove(user);
        usersByToken.values().removeIf(u -> u == user);
        if (lastLogin == user) {
            lastLogin = null;
        }
    }

    /** The user a token belongs to; without a token, the user who logged in last (or null). */
    public synchronized JsonObject user(String token) {
        if (token != null && !token.isEmpty()) {
            return usersByToken.get(token);
        }
        return lastLogin;
    }

    /** The user as the app's UserBean reads it: the seed fields minus the server's bookkeeping. */
    static JsonObject userBean(JsonObject user) {
        JsonObject out = user.deepCopy();
        for (String key : PRIVATE_USER_KEYS) {
            out.remove(key);
        }
        return out;
    }

    /** The user's earnings in the shape of the app's EstimateBean. */
    static JsonObject estimate(JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("coinTotal", num(user, "coinTotal").intValue());
        out.addProperty("moneyBalance", num(user, "balance"));
        out.addProperty("moneyTotal", num(user, "moneyTotal"));
        out.addProperty("moneyTotalTxt", String.format(java.util.Locale.ROOT, "%.2f", num(user, "moneyTotal")));
        out.addProperty("moneyToday", num(user, "moneyToday"));
        out.addProperty("moneyYesterday", num(user, "moneyYesterday"));
        out.addProperty("moneyCurrentMonth", num(user, "moneyCurrentMonth"));
        out.addProperty("moneyLastMonth", num(user, "moneyLastMonth"));
        return out;
    }

    static Double num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0.0;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** Jump items (banners, notices, windows) of a kind, at a view position when one is given. */
    synchronized List<JsonObject> jumps(String kind, Integer viewPosition) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : jumps) {
            if (kind.equals(str(j, "kind"))
                    && (viewPosition == null || viewPosition == j.get("viewPosition").getAsInt())) {
                out.add(j);
            }
        }
        return out;
    }

    /** The home page (IndexBean): the seed's index, with its banner lists filled from the jumps. */
    synchronized JsonObject index() {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : index.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                out.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        JsonObject positions = index.getAsJsonObject("_bannerPositions");
        if (positions != null) {
            for (Map.Entry<String, JsonElement> e : positions.entrySet()) {
                out.add(e.getKey(), array(jumps("banner", e.getValue().getAsInt())));
            }
        }
        return out;
    }

    /** The notifications of a type (all types for null or 0), top ones first, then newest first. */
    synchronized List<JsonObject> ntfs(Integer type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : ntfs) {
            if (type == null || type == 0 || type == n.get("type").getAsInt()) {
                out.add(n);
            }
        }
        out.sort((a, b) -> {
            int top = Double.compare(num(b, "isTop"), num(a, "isTop"));
            return top != 0 ? top : Double.compare(num(b, "createTime"), num(a, "createTime"));
        });
        return out;
    }

    /** Marks the notifications of a type (all for null or 0) read. */
    synchronized void readNtfs(Integer type) {
        for (JsonObject n : ntfs(type)) {
            n.addProperty("status", 1);
        }
    }

    /** Unread counts per notification type, and their sum under the key the app reads. */
    synchronized Map<String, Integer> redPoints() {
        Map<String, Integer> out = new LinkedHashMap<>();
        int total = 0;
        for (JsonObject n : ntfs) {
            if (num(n, "status") == 0) {
                out.merge(n.get("type").getAsString(), 1, Integer::sum);
                total++;
            }
        }
        out.put(redPointTotalKey, total);
        return out;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject o : items) {
            out.add(o.deepCopy());
        }
        return out;
    }
}
