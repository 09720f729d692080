// Stand-in for the app's backend server, which is not available: an HTTP server on localhost
// (okhttp's MockWebServer with a Dispatcher) that serves the endpoints of the Retrofit interfaces
// in app/api and app/core/api from BackendState, answering in the app's DataBean / PageBean shape.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.Function;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The backend on localhost. Answers are {"code":0,"message":...,"data":...} (code 1: a message to
 * show, code 2: login needed); paged answers carry {"meta":{"isLast":..},"datas":[..]}. The user is
 * the one whose token the request carries (query or form "token", or a "token" header), else the
 * one who logged in last. Web pages (pages) answer HTML. Unknown paths answer 404.
 */
public class BackendServer {
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Map<String, Function<Req, JsonObject>> routes = new HashMap<>();
    final Map<String, Function<Req, String>> pages = new HashMap<>();
    private final MockWebServer server = new MockWebServer();
    /** Kept at start: MockWebServer.url() takes the lock that shutdown() holds while it waits for the routes. */
    private String baseUrl;
    public final BackendState state;

    public BackendServer(BackendState state) {
        this.state = state;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });

        // Home page
        routes.put("GET index/init", r -> ok(state.index()));
        routes.put("GET index/initialize", r -> {
            JsonObject init = new JsonObject();
            init.addProperty("isOpenAdThird", "0");
            init.add("banners", BackendState.array(state.jumps("banner", null)));
            init.add("windows", BackendState.array(state.jumps("window", null)));
            init.add("productType", state.index().get("product_type"));
            return ok(init);
        });
        routes.put("GET flash-banner/selectListBanner", r -> ok(BackendState.array(state.jumps("banner", r.intOrNull("viewPosition")))));
        routes.put("GET flash-banner/selectListNotice", r -> ok(BackendState.array(state.jumps("notice", r.intOrNull("viewPosition")))));
        routes.put("GET flash-banner/selectWindowList", r -> ok(BackendState.array(state.jumps("window", r.intOrNull("viewPosition")))));
        routes.put("GET index/selectShopPlatform", r -> ok(BackendState.array(state.jumps("platform", null))));
        routes.put("GET user-vip/getUserVipPage", r -> withUser(r, u -> ok(u.has("vip") ? u.get("vip") : new JsonObject())));
        // Jumps: a product URL converted to its coupon (rebate) link for the user; the Taobao
        // authorization page
        routes.put("GET product/getCouponUrl", r -> withUser(r, u -> {
            String item = r.param("itemUrl");
            if (item == null || item.isEmpty()) {
                return fail(1, "No product link");
            }
            JsonObject coupon = new JsonObject();
            String url = item + (item.contains("?") ? "&" : "?") + "pid=mm_" + u.get("id").getAsString() + "_" + r.param("type");
            coupon.addProperty("url", url);
            coupon.addProperty("deepLinkUrl", "dorrovio://coupon?url=" + HttpUrl.get(url).encodedQuery());
            return ok(coupon);
        }));
        routes.put("GET authorize/getRedirectUrl", r -> withUser(r, u ->
                ok(new com.google.gson.JsonPrimitive(url() + "authorize/taobao?uid=" + u.get("id").getAsString()))));
        routes.put("GET product/selectProductList", r -> ok(page(products(r), r)));
        routes.put("GET product/selectTypeProducts", r -> ok(page(products(r), r)));

        // Community (circle) home: the type tree, one tab per top type
        routes.put("GET circle/getCircleTypes", r -> ok(state.circleTypes));

        // Login
        routes.put("GET login/getCode", r -> {
            String phone = r.param("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return fail(1, "Enter a valid phone number");
            }
            // The SMS gateway's stand-in: the code goes to the log (tests read state.codeSentTo).
            System.out.println("SMS to " + phone + ": " + state.sendCode(phone));
            return ok(null, "Code sent");
        });
        routes.put("POST login/doLoginPhone", r -> {
            JsonObject user = state.loginByPhone(r.param("phone"), r.param("code"));
            return user == null ? fail(1, "Wrong verification code") : ok(BackendState.userBean(user));
        });

        // The "me" page and notifications
        routes.put("GET user-mine/getUserInfo", r -> withUser(r, u -> ok(BackendState.userBean(u))));
        routes.put("GET user-mine/getEstimateMoney", r -> withUser(r, u -> ok(BackendState.estimate(u))));
        routes.put("GET ntf/getNtfRedPoint", r -> {
            if (user(r) == null) {
                JsonObject none = new JsonObject();
                none.addProperty(state.redPointTotalKey, 0);
                return ok(none);
            }
            return ok(gson.toJsonTree(state.redPoints()));
        });
        routes.put("GET ntf/selectNtfMsgList", r -> withUser(r, u -> ok(page(state.ntfs(r.intOrNull("type")), r))));
        routes.put("GET ntf/readNtf", r -> withUser(r, u -> {
            state.readNtfs(r.intOrNull("type"));
            return ok(null);
        }));

        // Each area's endpoints
        MallRoutes.register(this);
        MallDetailRoutes.register(this);
        UserRoutes.register(this);
        MoneyRoutes.register(this);
        CircleRoutes.register(this);
        ActRoutes.register(this);
        ServiceRoutes.register(this);
        WebRoutes.register(this);
    }

    /** Starts on any free port of localhost. */
    public void start() throws IOException {
        start(0);
    }

    /** Starts on the given port of localhost (0: any free port). */
    public void start(int port) throws IOException {
        server.start(InetAddress.getByName("localhost"), port);
        baseUrl = server.url("/").toString();
    }

    /** The base URL for the app's Retrofit, ending in "/". */
    public String url() {
        return baseUrl;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** Starts a server from a seed file (default seed file otherwise). */
    public static BackendServer create(Path seed) throws IOException {
        return new BackendServer(new BackendState(seed));
    }

    public static BackendServer create() throws IOException {
        return create(Paths.get(BackendState.DEFAULT_SEED));
    }

    /** Usage: BackendServer [port [seed.json]]. Serves until the process is stopped. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer backend = create(Paths.get(args.length > 1 ? args[1] : BackendState.DEFAULT_SEED));
        backend.start(port);
        System.out.println("backend serving at " + backend.url());
        new CountDownLatch(1).await();
    }

    private MockResponse answer(RecordedRequest request) {
        Req r = new Req(request);
        Function<Req, String> page = pages.get(r.method + " " + r.path);
        if (page != null) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(page.apply(r));
        }
        Function<Req, JsonObject> route = routes.get(r.method + " " + r.path);
        if (route == null) {
            return new MockResponse().setResponseCode(404).setBody("no such endpoint: " + r.path);
        }
        JsonObject body;
        try {
            body = route.apply(r);
        } catch (RuntimeException e) {
            body = fail(1, "Bad request: " + e.getMessage());
        }
        return new MockResponse()
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(body));
    }

    JsonObject user(Req r) {
        String token = r.param("token");
        if (token == null) {
            token = r.request.getHeader("token");
        }
        return state.user(token);
    }

    JsonObject withUser(Req r, Function<JsonObject, JsonObject> action) {
        JsonObject user = user(r);
        return user == null ? fail(2, "Please log in") : action.apply(user);
    }

    /**
     * Products matching the request: view position, category (cid), keyword (keyword or q), coupon
     * only (isCoupon), price range (minprice/maxprice on finalPrice), sorted by sort or sortType
     * (a value naming price or sale, "desc" for descending).
     */
    List<JsonObject> products(Req r) {
        Integer position = r.intOrNull("viewPosition");
        String cid = r.param("cid");
        String keyword = r.param("keyword") != null ? r.param("keyword") : r.param("q");
        boolean couponOnly = "true".equals(r.param("isCoupon")) || "1".equals(r.param("isCoupon"));
        String min = r.param("minprice");
        String max = r.param("maxprice");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : state.products) {
            if (position != null && !contains(p.getAsJsonArray("viewPosition"), position)) continue;
            if (cid != null && !cid.isEmpty() && !cid.equals(BackendState.str(p, "category"))) continue;
            if (keyword != null && !keyword.isEmpty() && !String.valueOf(BackendState.str(p, "title"))
                    .toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) continue;
            if (couponOnly && BackendState.num(p, "couponPrice") <= 0) continue;
            if (min != null && !min.isEmpty() && BackendState.num(p, "finalPrice") < Double.parseDouble(min)) continue;
            if (max != null && !max.isEmpty() && BackendState.num(p, "finalPrice") > Double.parseDouble(max)) continue;
            out.add(p);
        }
        String sort = r.param("sort") != null ? r.param("sort") : r.param("sortType");
        if (sort != null) {
            String key = sort.contains("price") ? "finalPrice" : sort.contains("sale") ? "sale" : null;
            if (key != null) {
                Comparator<JsonObject> by = Comparator.comparingDouble(p -> BackendState.num(p, key));
                out.sort(sort.contains("desc") ? by.reversed() : by);
            }
        }
        return out;
    }

    private static boolean contains(JsonArray array, int value) {
        if (array != null) {
            for (JsonElement e : array) {
                if (e.getAsInt() == value) return true;
            }
        }
        return false;
    }

    /** One page (pageNum from 1, pageSize default 10) of the items, as the app's PageBean. */
    static JsonObject page(List<JsonObject> items, Req r) {
        Integer num = r.intOrNull("pageNum");
        Integer size = r.intOrNull("pageSize");
        int pageNum = num == null || num < 1 ? 1 : num;
        int pageSize = size == null || size < 1 ? 10 : size;
        int from = Math.min(items.size(), (pageNum - 1) * pageSize);
        int to = Math.min(items.size(), from + pageSize);
        JsonObject meta = new JsonObject();
        meta.addProperty("isLast", to >= items.size());
        JsonObject page = new JsonObject();
        page.add("meta", meta);
        page.add("datas", BackendState.array(items.subList(from, to)));
        return page;
    }

    /** A plain answer carries no message: ResponseInterceptor shows a success's message as a toast. */
    static JsonObject ok(JsonElement data) {
        return ok(data, "");
    }

    static JsonObject ok(JsonElement data, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("message", message);
        if (data != null) {
            out.add("data", data);
        }
        return out;
    }

    static JsonObject fail(int code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("message", message);
        return out;
    }

    /** A request's method, path (without the leading "/") and parameters: query first, then form body. */
    static final class Req {
        final RecordedRequest request;
        final String method;
        final String path;
        final HttpUrl url;
        final HttpUrl form;

        Req(RecordedRequest request) {
            this.request = request;
            this.method = request.getMethod();
            this.url = request.getRequestUrl();
            this.path = url.encodedPath().substring(1);
            String type = request.getHeader("Content-Type");
            this.form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? HttpUrl.get("http://form/?" + request.getBody().clone().readUtf8())
                    : null;
        }

        String param(String name) {
            String value = url.queryParameter(name);
            return value != null || form == null ? value : form.queryParameter(name);
        }

        Integer intOrNull(String name) {
            String value = param(name);
            return value == null || value.isEmpty() ? null : Integer.valueOf(value.trim());
        }
    }
}
