// Stand-in for the app's backend server: the endpoints of the product detail, brand pages and search, on BackendServer.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this area's endpoints (and holds its server-side state): product details, related
 * goods, brands (types, lists, hot brands, a brand's products) and search. A brand's products are
 * the seed products whose shopName is the brand's name. (Favourites are MoneyRoutes', the buy link
 * BackendServer's.)
 */
final class MallDetailRoutes {
    /** Brand types and their brands; seeded here (the seed file has no brands). */
    static final JsonArray BRAND_TYPES = JsonParser.parseString("["
            + "{\"id\":1,\"name\":\"Home\",\"brandList\":["
            + "{\"id\":11,\"name\":\"Kitchen home\",\"title\":\"Kitchen home\",\"titleMin\":\"Pans and pots\","
            + "\"logo\":\"https://img.example.com/brand/11.png\",\"imgUrl\":\"https://img.example.com/brand/11b.png\","
            + "\"description\":\"Cookware for every kitchen\",\"recommend\":\"Non-stick pans\",\"brandTypeId\":1,"
            + "\"isConvertUrl\":0,\"jumpKey\":\"web\",\"jumpUrl\":\"https://example.com/brand/11\",\"hot\":true}]},"
            + "{\"id\":2,\"name\":\"Women\",\"brandList\":["
            + "{\"id\":21,\"name\":\"Warm wear\",\"title\":\"Warm wear\",\"titleMin\":\"Coats\","
            + "\"logo\":\"https://img.example.com/brand/21.png\",\"imgUrl\":\"https://img.example.com/brand/21b.png\","
            + "\"description\":\"\",\"recommend\":\"\",\"brandTypeId\":2,"
            + "\"isConvertUrl\":0,\"jumpKey\":\"web\",\"jumpUrl\":\"https://example.com/brand/21\",\"hot\":false}]}"
            + "]").getAsJsonArray();

    private MallDetailRoutes() {
    }

    static void register(BackendServer s) {
        // Product detail and its related goods
        s.routes.put("GET product/selectProductDetails", r -> {
            JsonObject p = product(s, r.param("productId"));
            if (p == null) {
                return BackendServer.fail(1, "No such product");
            }
            JsonObject out = p.deepCopy();
            out.addProperty("isValid", 1);
            return BackendServer.ok(out);
        });
        s.routes.put("GET product/selectRelated", r -> {
            JsonObject p = product(s, r.param("productId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : s.state.products) {
                if (p != null && o != p && String.valueOf(BackendState.str(o, "category")).equals(BackendState.str(p, "category"))) {
                    out.add(o);
                }
            }
            return BackendServer.ok(BackendState.array(out));
        });

        // An invalid product's stand-ins: the other products of its category (all products when
        // the product is unknown), ten a page from the min_id cursor (1 = the first).
        s.routes.put("POST product/invalid-show", r -> {
            JsonObject p = product(s, r.param("product_id"));
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject o : s.state.products) {
                if (o != p && (p == null || String.valueOf(BackendState.str(o, "category")).equals(BackendState.str(p, "category")))) {
                    all.add(o);
                }
            }
            Integer cursor = r.intOrNull("page");
            int from = Math.min(all.size(), Math.max(0, (cursor == null ? 1 : cursor) - 1));
            int to = Math.min(all.size(), from + 10);
            JsonObject out = new JsonObject();
            out.add("products", BackendState.array(all.subList(from, to)));
            out.addProperty("min_id", to + 1);
            return BackendServer.ok(out);
        });

        // Search
        s.routes.put("GET product/selectSearchProduct", r -> BackendServer.ok(BackendServer.page(s.products(r), r)));

        // Brands
        s.routes.put("GET brand/initBrand", r -> {
            JsonObject index = new JsonObject();
            index.add("top_banner", BackendState.array(s.state.jumps("banner", 100)));
            index.add("brand_type", BRAND_TYPES.deepCopy());
            return BackendServer.ok(index);
        });
        s.routes.put("GET brand/selectBrandType", r -> BackendServer.ok(BRAND_TYPES.deepCopy()));
        s.routes.put("GET brand/selectBrandList", r -> {
            Integer type = r.intOrNull("type");
            String keyword = r.param("keyword");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : brands()) {
                if (type != null && type != b.get("brandTypeId").getAsInt()) continue;
                if (keyword != null && !keyword.isEmpty() && !BackendState.str(b, "name").contains(keyword)) continue;
                JsonObject brand = b.deepCopy();
                brand.add("productList", BackendState.array(brandProducts(s, b)));
                out.add(brand);
            }
            return BackendServer.ok(BackendServer.page(out, r));
        });
        s.routes.put("GET brand/selectHotBrandList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : brands()) {
                if (b.get("hot").getAsBoolean()) out.add(b);
            }
            return BackendServer.ok(BackendState.array(out));
        });
        s.routes.put("GET brand/selectBrandProduct", r -> {
            JsonObject brand = null;
            for (JsonObject b : brands()) {
                if (b.get("id").getAsString().equals(r.param("brandId"))) brand = b;
            }
            if (brand == null) {
                return BackendServer.fail(1, "No such brand");
            }
            return BackendServer.ok(BackendServer.page(brandProducts(s, brand), r));
        });
    }

    static List<JsonObject> brands() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement t : BRAND_TYPES) {
            for (JsonElement b : t.getAsJsonObject().getAsJsonArray("brandList")) {
                out.add(b.getAsJsonObject());
            }
        }
        return out;
    }

    private static List<JsonObject> brandProducts(BackendServer s, JsonObject brand) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.state.products) {
            if (BackendState.str(brand, "name").equals(BackendState.str(p, "shopName"))) out.add(p);
        }
        return out;
    }

    private static JsonObject product(BackendServer s, String id) {
        for (JsonObject p : s.state.products) {
            if (id != null && id.equals(BackendState.str(p, "productId"))) return p;
        }
        return null;
    }
}
