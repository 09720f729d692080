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

    /** The Taobao mall's grid (view position 100003). */
    static final List<JsonObject> TAOBAO_PRODUCTS = new ArrayList<>();

    /** The mall categories (classify id 1: coupon categories), each with its banner. */
    static final List<JsonObject> CATEGORIES = new ArrayList<>();

    /** Each platform mall's center banner row, by init endpoint. */
    static final Map<String, List<JsonObject>> CENTER_BANNERS = new HashMap<>();

    /** The flash sale's time slots (hour type to the products on sale then), in slot order. */
    static final Map<Integer, List<String>> SECKILL = new java.util.LinkedHashMap<>();

    /** The slot on sale now. */
    static final int SECKILL_CURRENT = 10;

    static {
        SECKILL.put(10, Arrays.asList("p1", "p2", "p3"));
        SECKILL.put(12, Arrays.asList("p4", "p5"));
        SECKILL.put(20, new ArrayList<>());
        FEEDS.put("hqg", Arrays.asList("p1", "p2", "p4"));
        FEEDS.put("dezq", Arrays.asList("p4", "p5"));
        FEEDS.put("tmcs", Arrays.asList("p1", "p4"));
        FEEDS.put("tmgj", Arrays.asList("p2"));
        FEEDS.put("baokuan", Arrays.asList("p1", "p2", "p3", "p4", "p5"));
        PLATFORM_PRODUCTS.add(product("d1", 4, "Phone case", "3.90", "5", "phone"));
        PLATFORM_PRODUCTS.add(product("d2", 4, "Phone stand", "6.50", "1", "phone"));
        PLATFORM_PRODUCTS.add(product("d3", 4, "Paper towels", "12.90", "3", "home"));
        PLATFORM_PRODUCTS.add(product("j1", 3, "Bluetooth earphones", "99.00", "20", "digital"));
        TAOBAO_PRODUCTS.add(product("t1", 1, "Silk scarf", "29.90", "800", "women"));
        TAOBAO_PRODUCTS.add(product("t2", 1, "Canvas tote", "19.90", "1500", "women"));
        TAOBAO_PRODUCTS.add(product("t3", 1, "Ceramic mug", "15.00", "420", "home"));
        CATEGORIES.add(category(1, "Coupons", jump("cq1", "Coupon hall", "https://example.com/wph/coupons")));
        CATEGORIES.add(category(2, "Brands", jump("cb1", "Brand hall", "https://example.com/wph/brands")));
        CATEGORIES.add(category(1, "Flash coupons", jump("cq2", "Flash coupons", "https://example.com/wph/flash")));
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
        s.routes.put("GET product/selectBaoKuanList", r -> BackendServer.ok(BackendServer.page(withVideos(feed(s, r, "baokuan")), r)));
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

        // A shop (sellerId / shopId: the seller's id): its info and products.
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
        s.routes.put("GET product/selectSeckillDate", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("currentHourType", SECKILL_CURRENT);
            List<JsonObject> items = new ArrayList<>();
            for (Integer hour : SECKILL.keySet()) {
                JsonObject slot = new JsonObject();
                slot.addProperty("hourType", hour);
                slot.addProperty("title", String.format(Locale.ROOT, "%02d:00", hour));
                slot.addProperty("text", hour < SECKILL_CURRENT ? "ended" : hour == SECKILL_CURRENT ? "on sale" : "coming");
                slot.addProperty("isCurrent", hour == SECKILL_CURRENT);
                items.add(slot);
            }
            data.add("items", BackendState.array(items));
            return BackendServer.ok(data);
        });
        s.routes.put("GET product/selectSeckillProduct", r -> {
            Integer hour = r.intOrNull("hourType");
            List<String> ids = hour == null ? null : SECKILL.get(hour);
            List<JsonObject> out = new ArrayList<>();
            if (ids != null) {
                for (String id : ids) {
                    JsonObject p = find(s, id);
                    if (p != null) {
                        out.add(p);
                    }
                }
            }
            return BackendServer.ok(BackendServer.page(out, r));
        });
        s.routes.put("GET product/selectCategories", r -> BackendServer.ok(BackendState.array(CATEGORIES)));
        s.routes.put("GET index/getJdInitData", r -> init("jd"));
        s.routes.put("GET index/getPddInitData", r -> init("pdd"));
        s.routes.put("GET index/getWphInitData", r -> init("wph"));
        Function<BackendServer.Req, JsonObject> productList = s.routes.get("GET product/selectProductList");
        s.routes.put("GET product/selectProductList", r -> {
            Integer position = r.intOrNull("viewPosition");
            if (position != null && position == 100003) {
                return BackendServer.ok(BackendServer.page(TAOBAO_PRODUCTS, r));
            }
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

    /** Copies of the hot products, each with its short video (videoInfo.zhiboUrl) for the video feed. */
    private static List<JsonObject> withVideos(List<JsonObject> products) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products) {
            JsonObject copy = p.deepCopy();
            JsonObject video = new JsonObject();
            video.addProperty("zhiboUrl", "https://video.example.com/" + BackendState.str(p, "productId") + ".mp4");
            copy.add("videoInfo", video);
            out.add(copy);
        }
        return out;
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
            String id = BackendState.str(p, "sellerId");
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

    private static JsonObject category(int classifyId, String name, JsonObject banner) {
        JsonObject c = new JsonObject();
        c.addProperty("classify_id", classifyId);
        c.addProperty("name", name);
        c.add("banner", banner);
        return c;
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
