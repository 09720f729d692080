// Stand-in for the app's backend server: the endpoints of the community feed, business school, photos and circle search, on BackendServer.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Registers this area's endpoints (and holds its server-side state). */
final class CircleRoutes {
    /** Posts of the circle product feed, served by cursor (min_id = 1-based start of the page). */
    static final int FEED_PAGE = 3;

    private final List<JsonObject> feed = new ArrayList<>();
    private final List<JsonObject> articles = new ArrayList<>();
    /** Posts the circle search looks through (BlendBean rows: circleContent + items). */
    private final List<JsonObject> posts = new ArrayList<>();
    /** Posts of a circle search page. */
    static final int SEARCH_PAGE = 10;
    /** "userKey/articleId" of every like in force. */
    private final Set<String> likes = new HashSet<>();

    private CircleRoutes() {
        for (int i = 1; i <= 7; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("product_id", "c" + i);
            p.addProperty("type", 1);
            p.addProperty("title", "Circle pick " + i);
            p.addProperty("publisher_name", "Editor " + i);
            p.addProperty("publisher_logo", "https://img.example.com/c/logo" + i + ".png");
            p.addProperty("time", "2026-12-0" + (i % 9 + 1));
            p.addProperty("share_num", String.valueOf(10 * i));
            p.addProperty("copy_content", "Today's pick number " + i);
            JsonArray pics = new JsonArray();
            pics.add("https://img.example.com/c/" + i + "a.png");
            pics.add("https://img.example.com/c/" + i + "b.png");
            p.add("itempic", pics);
            feed.add(p);
        }
        String[] postTitles = {"Summer dress picks", "Kitchen helpers", "Dress shoes for work"};
        for (int i = 0; i < postTitles.length; i++) {
            JsonObject content = new JsonObject();
            content.addProperty("id", i + 1);
            content.addProperty("title", postTitles[i]);
            content.addProperty("content", postTitles[i] + ", chosen by the editors");
            content.addProperty("circleContentTypeId", 101);
            content.addProperty("shares", "0");
            content.addProperty("readCount", String.valueOf(20 * (i + 1)));
            JsonArray atlas = new JsonArray();
            atlas.add("https://img.example.com/post/" + (i + 1) + ".png");
            content.add("atlasArr", atlas);
            JsonObject row = new JsonObject();
            row.add("circleContent", content);
            row.add("items", new JsonArray());
            posts.add(row);
        }
        String[] titles = {"How to start", "Sharing well", "Picking products"};
        for (int i = 0; i < titles.length; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("id", "a" + (i + 1));
            a.addProperty("title", titles[i]);
            a.addProperty("imgUrl", "https://img.example.com/school/" + (i + 1) + ".png");
            a.addProperty("createTime", 1700000000000L + i * 86400000L);
            a.addProperty("view_num", String.valueOf(100 + i));
            a.addProperty("like_num", 5 + i);
            a.addProperty("is_like", 0);
            a.addProperty("typeId", "s1");
            articles.add(a);
        }
    }

    static void register(BackendServer s) {
        CircleRoutes c = new CircleRoutes();
        s.routes.put("GET circle/getCircleList", r -> {
            Integer cursor = r.intOrNull("min_id");
            int from = Math.max(0, (cursor == null ? 1 : cursor) - 1);
            int to = Math.min(c.feed.size(), from + FEED_PAGE);
            JsonObject page = new JsonObject();
            page.add("products", BackendState.array(c.feed.subList(Math.min(from, to), to)));
            page.addProperty("min_id", to + 1);
            return BackendServer.ok(page);
        });
        s.routes.put("GET circle/getSchools", r -> {
            String id = r.param("id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : c.articles) {
                if (id == null || id.isEmpty() || id.equals(BackendState.str(a, "typeId"))) {
                    list.add(c.view(a, userKey(s, r)));
                }
            }
            Integer page = r.intOrNull("page");
            return BackendServer.ok(page != null && page > 1 ? new JsonArray() : BackendState.array(list));
        });
        s.routes.put("POST post/like", r -> {
            JsonObject a = c.article(r.param("id"));
            if (a == null) {
                return BackendServer.fail(1, "No such post");
            }
            synchronized (c) {
                String key = userKey(s, r) + "/" + BackendState.str(a, "id");
                int n = a.get("like_num").getAsInt();
                if (c.likes.remove(key)) {
                    a.addProperty("like_num", n - 1);
                } else {
                    c.likes.add(key);
                    a.addProperty("like_num", n + 1);
                }
            }
            return BackendServer.ok(null);
        });
        s.routes.put("GET circle/getBusinessSchool", r -> {
            JsonObject section = new JsonObject();
            section.addProperty("id", "s1");
            section.addProperty("name", "Getting started");
            JsonArray posts = new JsonArray();
            for (JsonObject a : c.articles) {
                posts.add(c.view(a, userKey(s, r)));
            }
            section.add("posts", posts);
            JsonArray types = new JsonArray();
            types.add(section);
            JsonObject school = new JsonObject();
            school.add("types", types);
            return BackendServer.ok(school);
        });
        s.routes.put("GET circle/getBlendList", r -> {
            String word = r.param("keyword");
            List<JsonObject> found = new ArrayList<>();
            synchronized (c) {
                for (JsonObject row : c.posts) {
                    JsonObject content = row.getAsJsonObject("circleContent");
                    String text = BackendState.str(content, "title") + " " + BackendState.str(content, "content");
                    if (word != null && !word.trim().isEmpty()
                            && text.toLowerCase().contains(word.trim().toLowerCase())) {
                        found.add(row);
                    }
                }
            }
            Integer page = r.intOrNull("page");
            int from = Math.min(found.size(), ((page == null || page < 1) ? 0 : page - 1) * SEARCH_PAGE);
            return BackendServer.ok(BackendState.array(found.subList(from, Math.min(found.size(), from + SEARCH_PAGE))));
        });
        s.routes.put("GET circle/getPage", r -> {
            Integer id = r.intOrNull("id");
            synchronized (c) {
                for (JsonObject row : c.posts) {
                    JsonObject content = row.getAsJsonObject("circleContent");
                    if (id != null && content.get("id").getAsInt() == id) {
                        content.addProperty("shares", String.valueOf(Integer.parseInt(content.get("shares").getAsString()) + 1));
                        return BackendServer.ok(null);
                    }
                }
            }
            return BackendServer.fail(1, "No such post");
        });
        s.routes.put("GET circle/getTopic", r -> BackendServer.ok(BackendState.array(s.products(r))));
    }

    /** Who likes: the token's user, or everyone without a login. */
    private static String userKey(BackendServer s, BackendServer.Req r) {
        JsonObject u = s.user(r);
        return u == null ? "" : String.valueOf(BackendState.str(u, "id"));
    }

    private synchronized JsonObject article(String id) {
        for (JsonObject a : articles) {
            if (a.get("id").getAsString().equals(id)) return a;
        }
        return null;
    }

    /** The article as this user sees it (is_like set from the likes in force). */
    private synchronized JsonObject view(JsonObject a, String user) {
        JsonObject out = a.deepCopy();
        out.addProperty("is_like", likes.contains(user + "/" + BackendState.str(a, "id")) ? 1 : 0);
        return out;
    }
}
