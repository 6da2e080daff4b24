// Stand-in for the app's backend server (RenleVanService under ServiceGenerator.API_BASE_URL, and
// the media hosts of the AWS_* bases), which can't be had: a small working server on the JDK's
// HTTP server. It serves the API under /api/v1/ and media under /media/, keeps its users and their
// data in memory, and takes its content from the data files under /backend/data/ on the class
// path. Every answer is HTTP 200 with JSON: "success" 1, or 0 with an "error" text, and
// "errorcode" 401 when a user call's "token" header doesn't belong to the user it names.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

public final class Backend {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** API routes by path under /api/v1/, without "index.php" and trailing slashes. */
    static final Map<String, Route> ROUTES = new HashMap<>();
    /** Uploaded files by their path under /media/. */
    static final Map<String, byte[]> UPLOADS = new HashMap<>();

    interface Route {
        Object answer(Req req) throws Exception;
    }

    static {
        Users.register();
        Workouts.register();
        Meals.register();
        Progress.register();
        Content.register();
    }

    private static HttpServer server;

    /**
     * Starts a server on 127.0.0.1 on the given port (0 = a free one; then a server this class runs
     * already is reused) and returns its base URL, the value for the renlevan.server property.
     * Either way the server starts from empty state. Requests are handled one at a time.
     */
    public static synchronized String start(int port) throws IOException {
        Users.reset();
        UPLOADS.clear();
        if (server == null || port != 0 && port != server.getAddress().getPort()) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/api/v1/", Backend::api);
            server.createContext("/media/", Backend::media);
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Runs the server on the given port (default 8080) until the process is stopped. */
    public static void main(String[] args) throws IOException {
        System.out.println("Serving at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    private static synchronized void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/v1/".length())
                .replaceAll("/?(index\\.php)?/*$", "");
        Route route = ROUTES.get(path);
        Object answer;
        try {
            if (route == null) {
                throw fail("No such endpoint: " + path);
            }
            answer = route.answer(new Req(exchange));
        } catch (Unauthorized e) {
            answer = error("Invalid token");
            ((JsonObject) answer).addProperty("errorcode", 401);
        } catch (Exception e) {
            answer = error(e instanceof Failure ? e.getMessage() : "Bad request: " + e);
        }
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static synchronized void media(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/media/".length());
        byte[] bytes = UPLOADS.get(path);
        if (bytes == null) {
            try (InputStream in = Backend.class.getResourceAsStream("/backend/media/" + path)) {
                bytes = in == null || path.contains("..") ? null : readAll(in);
            }
        }
        String type = URLConnection.guessContentTypeFromName(path);
        if (bytes == null) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, type == null ? "application/octet-stream" : type, bytes);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A data file from /backend/data/ on the class path. */
    static JsonElement data(String name) {
        try (InputStream in = Backend.class.getResourceAsStream("/backend/data/" + name)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** {"success": success, "result": result}; the result is left out when null. */
    static JsonObject result(int success, Object result) {
        JsonObject json = new JsonObject();
        json.addProperty("success", success);
        if (result != null) {
            json.add("result", GSON.toJsonTree(result));
        }
        return json;
    }

    static JsonObject ok(Object result) {
        return result(1, result);
    }

    /** A failed request, to throw: answered with success 0 and this text as its error. */
    static Failure fail(String error) {
        return new Failure(error);
    }

    static JsonObject error(String error) {
        JsonObject json = result(0, null);
        json.addProperty("error", error);
        return json;
    }

    /** Monday of this week (0) or of a later week, as the key of that week's user data. */
    static String week(int weeksAhead) {
        return LocalDate.now().with(DayOfWeek.MONDAY).plusWeeks(weeksAhead).toString();
    }

    static final class Failure extends RuntimeException {
        Failure(String error) {
            super(error);
        }
    }

    static final class Unauthorized extends RuntimeException {
    }

    /** One request: its parameters from the query, a form or multipart body, or a JSON body. */
    static final class Req {
        final String method;
        final String token;
        final Map<String, String> params = new HashMap<>();
        final JsonObject json;
        final String body;
        String fileName;
        byte[] file;

        Req(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            token = exchange.getRequestHeaders().getFirst("token");
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    String[] nameValue = pair.split("=", 2);
                    params.put(decode(nameValue[0]), nameValue.length > 1 ? decode(nameValue[1]) : "");
                }
            }
            byte[] bytes = readAll(exchange.getRequestBody());
            body = new String(bytes, StandardCharsets.UTF_8);
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                multipart(new String(bytes, StandardCharsets.ISO_8859_1), type.replaceAll(".*boundary=\"?([^\";]+).*", "$1"));
            }
            JsonElement element = body.trim().startsWith("{") ? JsonParser.parseString(body) : null;
            json = element == null ? new JsonObject() : element.getAsJsonObject();
        }

        /** Reads the parts of a multipart body, kept byte for byte in a Latin-1 string. */
        private void multipart(String body, String boundary) {
            for (String part : body.split("--" + boundary)) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String headers = part.substring(0, split);
                String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                String name = headers.replaceAll("(?s).*; name=\"([^\"]*)\".*", "$1");
                if (headers.contains("filename=\"")) {
                    fileName = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                    file = content.getBytes(StandardCharsets.ISO_8859_1);
                } else {
                    params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static String decode(String text) {
            try {
                return URLDecoder.decode(text, "UTF-8");
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }

        /** The named parameter from the query or form, else from the JSON body; "" when absent. */
        String get(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            JsonElement value = json.get(name);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        }

        /** The user this request names, when the token header is that user's; else a 401. */
        User user(String idParam) {
            User user = Users.BY_ID.get(get(idParam));
            if (user == null || token == null || !user.userID.equals(Users.TOKENS.get(token))) {
                throw new Unauthorized();
            }
            return user;
        }
    }
}
