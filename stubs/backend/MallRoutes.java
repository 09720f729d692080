// Stand-in for the app's backend server: the endpoints of the shopping lists and platform malls, on BackendServer.
package backend;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

/**
 * Registers this area's endpoints (and holds its server-side state): the curated product feeds,
 * the min_id-cursor lists ("guess you like", the similar products of an invalid product), the
 * platform malls' init data and keyword tabs, a shop's info and products, the flash sale and the
 * hot-product video feed. Product lists are the seeded products (BackendServer.products: sort,
 * cid, keyword), narrowed as each feed says.
 */
final class MallRoutes {
    /** Products per min_id page. */
    static final int CURSOR_PAGE = 4;

    /** Which seeded products each curated feed lists (selectXxxProduct). */
    static final Map<String, List<String>> FEEDS = new HashMap<>();

    /** The PDD/JD malls' keyword tabs (view position 300001): platform products, matched by cid. */
    static final List<JsonObject> PLATFORM_PRODUCTS = new ArrayList<>();

    /** Each platform mall's center banner row, by init endpoint. */
    static final Map<String, List<JsonObject>> CENTER_BANNERS = new HashMap<>();

    static {
        FEEDS.put("hqg", Arrays.asList("p1", "p2", "p4"));
        FEEDS.put("dezq", Arrays.asList("p4", "p5"));
        FEEDS.put("tmcs", Arrays.asList("p1", "p4"));
        FEEDS.put("tmgj", Arrays.asList("p2"));
        FEEDS.put("baokuan", Arrays.asList("p1", "p2", "p3", "p4", "p5"));
        PLATFORM_PRODUCTS.add(product("d1", 4, "Phone case", "3.90", "5", "phone"));
        PLATFORM_PRODUCTS.add(product("d2", 4, "Phone stand", "6.50", "1", "phone"));
        PLATFORM_PRODUCTS.add(product("d3", 4, "Paper towels", "12.90", "3", "home"));
        PLATFORM_PRODUCTS.add(product("j1", 3, "Bluetooth earphones", "99.00", "20", "digital"));
        CENTER_BANNERS.put("jd", Arrays.asList(jump("jc1", "JD supermarket", "https://example.com/jd/market"),
                jump("jc2", "JD appliances", "https://example.com/jd/appliances")));
        CENTER_BANNERS.put("pdd", Arrays.asList(jump("pc1", "Group buy", "https://example.com/pdd/group")));
        CENTER_BANNERS.put("wph", Arrays.asList(jump("wc1", "Brand sale", "https://example.com/wph/brand")));
    }

    private MallRoutes() {
    }

    static void register(BackendServer s) {
        s.routes.put("GET product/selectHqgProduct", r -> BackendServer.ok(BackendServer.page(feed(s, r, "hqg"), r)));
        s.routes.put("GET product/selectDezqProduct", r -> BackendServer.ok(BackendServer.page(feed(s, r, "dezq"), r)));
        s.routes.put("GET product/selectTmcsProduct", r -> BackendServer.ok(BackendServer.page(feed(s, r, "tmcs"), r)));
        s.routes.put("GET product/selectTmgjProduct", r -> BackendServer.ok(BackendServer.page(feed(s, r, "tmgj"), r)));
        s.routes.put("GET product/selectBaoKuanList", r -> BackendServer.ok(BackendServer.page(feed(s, r, "baokuan"), r)));
        // The 9.9 zone: products of the category (cid), cheapest first.
        s.routes.put("GET product/select99zqProduct", r -> {
            List<JsonObject> out = s.products(r);
            out.sort((a, b) -> Double.compare(BackendState.num(a, "finalPrice"), BackendState.num(b, "finalPrice")));
            return BackendServer.ok(BackendServer.page(out, r));
        });

        // "Guess you like": every product, from the min_id cursor ("page", 1 = the start).
        s.routes.put("POST product/guess-like", r -> BackendServer.ok(cursorPage(s.products(r), r)));
        // An invalid product's alternatives: the other products of its category, by cursor.
        s.routes.put("POST product/invalid-show", r -> {
            JsonObject of = find(s, r.param("product_id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : s.state.products) {
                if (p != of && (of == null || String.valueOf(BackendState.str(p, "category"))
                        .equals(BackendState.str(of, "category")))) {
                    out.add(p);
                }
            }
            return BackendServer.ok(cursorPage(out, r));
        });

        // A shop (sellerId / shopId: the seller's id, or in the seed the shop's name): its info and products.
        s.routes.put("GET product/getShopInfo", r -> {
            List<JsonObject> items = shop(s, r.param("sellerId"));
            if (items.isEmpty()) {
                return BackendServer.fail(1, "No such shop");
            }
            JsonObject info = new JsonObject();
            info.addProperty("shopTitle", BackendState.str(items.get(0), "shopName"));
            info.addProperty("sellerNick", BackendState.str(items.get(0), "shopName"));
            info.addProperty("shopUrl", "https://shop.example.com/" + r.param("sellerId"));
            return BackendServer.ok(info);
        });
        s.routes.put("GET product/getShopLists", r -> BackendServer.ok(BackendServer.page(shop(s, r.param("shopId")), r)));

        // The platform malls: their banner row, and their keyword tabs on selectProductList.
        s.routes.put("GET index/getJdInitData", r -> init("jd"));
        s.routes.put("GET index/getPddInitData", r -> init("pdd"));
        s.routes.put("GET index/getWphInitData", r -> init("wph"));
        Function<BackendServer.Req, JsonObject> productList = s.routes.get("GET product/selectProductList");
        s.routes.put("GET product/selectProductList", r -> {
            Integer position = r.intOrNull("viewPosition");
            if (position == null || position != 300001) {
                return productList.apply(r);
            }
            String cid = r.param("cid");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : PLATFORM_PRODUCTS) {
                if (cid == null || cid.isEmpty() || cid.equals(BackendState.str(p, "category"))) {
                    out.add(p);
                }
            }
            return BackendServer.ok(BackendServer.page(out, r));
        });
    }

    /** The feed's products in the order the request's sort gives. */
    private static List<JsonObject> feed(BackendServer s, BackendServer.Req r, String name) {
        List<String> ids = FEEDS.get(name);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.products(r)) {
            if (ids.contains(BackendState.str(p, "productId"))) {
                out.add(p);
            }
        }
        return out;
    }

    private static List<JsonObject> shop(BackendServer s, String sellerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.state.products) {
            String id = p.has("sellerId") ? BackendState.str(p, "sellerId") : BackendState.str(p, "shopName");
            if (id != null && id.equals(sellerId)) {
                out.add(p);
            }
        }
        return out;
    }

    /** {products, min_id}: CURSOR_PAGE items from the cursor (1-based); min_id is the next cursor. */
    static JsonObject cursorPage(List<JsonObject> items, BackendServer.Req r) {
        String page = r.param("page");
        int from = page == null || page.isEmpty() ? 0 : Math.max(0, new BigInteger(page.trim()).intValue() - 1);
        from = Math.min(from, items.size());
        int to = Math.min(items.size(), from + CURSOR_PAGE);
        JsonObject out = new JsonObject();
        out.add("products", BackendState.array(items.subList(from, to)));
        out.addProperty("min_id", to + 1);
        return out;
    }

    static JsonObject find(BackendServer s, String productId) {
        for (JsonObject p : s.state.products) {
            if (String.valueOf(BackendState.str(p, "productId")).equals(productId)) {
                return p;
            }
        }
        return null;
    }

    private static JsonObject init(String mall) {
        JsonObject data = new JsonObject();
        data.add("center_banner", BackendState.array(CENTER_BANNERS.get(mall)));
        return BackendServer.ok(data);
    }

    private static JsonObject product(String id, int type, String title, String finalPrice, String sale, String category) {
        JsonObject p = new JsonObject();
        p.addProperty("productId", id);
        p.addProperty("type", type);
        p.addProperty("title", title);
        p.addProperty("pic", "https://img.example.com/p/" + id + ".png");
        p.addProperty("finalPrice", finalPrice);
        p.addProperty("originalPrice", finalPrice);
        p.addProperty("couponPrice", "0");
        p.addProperty("sale", sale);
        p.addProperty("category", category.toLowerCase(Locale.ROOT));
        return p;
    }

    private static JsonObject jump(String id, String title, String url) {
        JsonObject j = new JsonObject();
        j.addProperty("id", id);
        j.addProperty("title", title);
        j.addProperty("description", title);
        j.addProperty("imgUrl", "https://img.example.com/mall/" + id + ".png");
        j.addProperty("jumpKey", "web");
        j.addProperty("jumpUrl", url);
        return j;
    }
}
