// Part of the stand-in for the app's backend server (see Backend): blogs in pages of 20, FAQ,
// the about/terms/privacy pages and the motivational quotes, from the data files.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

import static backend.Backend.ROUTES;
import static backend.Backend.fail;
import static backend.Backend.ok;

final class Content {

    private static final int BLOG_PAGE = 20;

    static void register() {
        // offSet is the page number, from 1. A post with a "country" is shown in that country only.
        ROUTES.put("blog/listing", req -> {
            int page = req.get("offSet").matches("\\d{1,6}") ? Integer.parseInt(req.get("offSet")) : 0;
            if (page < 1) {
                throw fail("Unknown page: " + req.get("offSet"));
            }
            List<JsonObject> posts = new ArrayList<>();
            for (JsonElement element : Backend.data("blogs.json").getAsJsonArray()) {
                JsonObject post = element.getAsJsonObject().deepCopy();
                JsonElement country = post.remove("country");
                if (country == null || country.getAsString().equalsIgnoreCase(req.get("country"))) {
                    long published = LocalDate.parse(post.remove("date").getAsString()).atStartOfDay().toEpochSecond(ZoneOffset.UTC);
                    post.addProperty("publishDate", String.valueOf(published));
                    posts.add(post);
                }
            }
            int from = Math.min(posts.size(), (page - 1) * BLOG_PAGE);
            return ok(posts.subList(from, Math.min(posts.size(), from + BLOG_PAGE)));
        });
        ROUTES.put("faq/getList", req -> {
            JsonArray faqs = Backend.data("faq.json").getAsJsonArray();
            JsonObject result = new JsonObject();
            result.addProperty("foundrecords", faqs.size());
            result.add("faqs", faqs);
            return ok(result);
        });
        // pageType 1 is the privacy policy, 2 the terms and conditions, 3 the about page.
        ROUTES.put("pages", req -> {
            JsonElement page = Backend.data("pages.json").getAsJsonObject().get(req.get("pageType"));
            if (page == null) {
                throw fail("Unknown page type: " + req.get("pageType"));
            }
            return ok(page.getAsString());
        });
        ROUTES.put("motivationalquotes/getList", req -> {
            JsonArray quotes = Backend.data("quotes.json").getAsJsonArray();
            JsonObject result = new JsonObject();
            result.addProperty("foundrecords", quotes.size());
            result.add("quotes", quotes);
            return ok(result);
        });
    }
}
