// Stand-in for the app's backend server: the web pages under "web/" that the app shows in its web views, on BackendServer.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * Registers this area's pages: the income breakdown (IncomeActivity), built from the user's own
 * figures, and the questions page (IncomeActivity's question menu), from the seed's "questions".
 */
final class WebRoutes {
    /** The income page's rows: the EstimateBean figure and its label. */
    private static final String[][] INCOME_ROWS = {{"moneyBalance", "Balance"}, {"moneyTotal", "Total earned"},
            {"moneyToday", "Today"}, {"moneyYesterday", "Yesterday"}, {"moneyCurrentMonth", "This month"},
            {"moneyLastMonth", "Last month"}};

    private WebRoutes() {
    }

    static void register(BackendServer s) {
        s.pages.put("GET web/income", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return page("Income", "<p>Please log in</p>");
            }
            JsonObject figures = BackendState.estimate(user);
            StringBuilder rows = new StringBuilder();
            for (String[] row : INCOME_ROWS) {
                rows.append("<tr><td>").append(row[1]).append("</td><td>")
                        .append(String.format(Locale.ROOT, "%.2f", figures.get(row[0]).getAsDouble())).append("</td></tr>");
            }
            return page("Income", "<table>" + rows + "</table>");
        });
        s.pages.put("GET web/question", r -> {
            StringBuilder items = new StringBuilder();
            for (JsonElement e : s.state.questions) {
                JsonObject q = e.getAsJsonObject();
                items.append("<h3>").append(q.get("q").getAsString()).append("</h3><p>").append(q.get("a").getAsString()).append("</p>");
            }
            return page("Questions", items.toString());
        });
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }
}
