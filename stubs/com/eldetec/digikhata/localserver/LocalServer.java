// Stand-in for the app's own servers (activity/wallet/Urls.java and the *.example hosts): a loopback HTTP server with a route table.
package com.eldetec.digikhata.localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes match the end of the request path (any host or prefix before it), first match wins; a route is one line
 * in the constructor. Sync data lives in memory for the server's life: records of each kind (the path's first
 * segment, e.g. "invoices"), each with the fields posted plus "id"/"serverId".
 */
public final class LocalServer {
    public interface Handler {
        Object answer(Call call) throws Exception;
    }

    /** One request: method, path, query and form parameters, JSON body (or null), the route's groups. */
    public static final class Call {
        public final String method, path, url;
        public final Map<String, String> params = new HashMap<>();
        public final String authorization;
        public JsonElement body;
        public Matcher match;

        Call(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            url = "http://" + ex.getRequestHeaders().getFirst("Host") + path;
            authorization = ex.getRequestHeaders().getFirst("Authorization");
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            form(ex.getRequestURI().getRawQuery());
            if (raw.startsWith("[") || raw.startsWith("{")) body = JsonParser.parseString(raw);
            else form(raw);
        }

        private void form(String encoded) {
            if (encoded == null || encoded.isEmpty()) return;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        public String group(int i) {
            return match.group(i);
        }
    }

    /** An answer with an HTTP status other than 200. */
    public static final class Status {
        final int code;
        final Object body;

        public Status(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    private static final int PAGE = 50;
    private final List<Object[]> routes = new ArrayList<>();
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private long lastId;
    private HttpServer server;
    private ExecutorService executor;

    public LocalServer() {
        // sync and backup: what is posted is kept, and given back by business (or by the id the path names), page by page
        on("POST", "/([\\w-]+)/bulkCreateUpdate\\w*", c -> authorized(c, array(reply(200, "Success", save(c.group(1), c.body)))));
        on("POST", "/([\\w-]+)/createUpdate\\w*Images", c -> authorized(c, save(c.group(1) + "Images", c.body)));
        on("GET", "/([\\w-]+)/get\\w*ImagesBy(\\w+)Id/([\\w-]+)", c -> authorized(c, array(reply(200, "Success", find(c.group(1) + "Images", field(c.group(2)), c.group(3), null)))));
        on(null, "/([\\w-]+)/get\\w*PaginatedBy(\\w+)Id/([\\w-]+)", c -> authorized(c, page(c, find(c.group(1), field(c.group(2)), c.group(3), c.body))));
        on("GET", "/([\\w-]+)/get\\w*By(\\w+)Id/([\\w-]+)", c -> authorized(c, listed(find(c.group(1), field(c.group(2)), c.group(3), null))));
        on("POST", "/auth/refreshToken", c -> array(with(reply(200, "Token refreshed", null), "token", newToken())));
        // OTP and sign-in: no message goes out; any code of digits is taken as the one sent
        on(null, "/otp/(OnlySendOTP|send|voice|voiceOTP|resend\\w*|digiCashOTP)(/\\d+)?/?", c -> with(reply(200, "OTP sent", null), "msg", "OTP sent"));
        on(null, "/otp/(verifyOTP|verify)", c -> signIn(c));
        // payments of money (wallet, bank, bills, airtime, loans, subscriptions) cannot be made here
        on("POST", "/(sendTobank|transferDigiToDigi|requestToPay|easyPaisa|jazzCash|UBP/billPaymentExecution|UBP/bulkBillPayment|"
                + "zong/zongEasyload|ufone/rechargeUfoneApi|telenorEasyLoadApi|telenorRechargeBundle|zong/bundlesSubscription|"
                + "CardWalla/purchaseProduct|kunda/loanRequest|kunda/loanRegisterRequest|payFast/transaction|oneBill/createRequest(/\\w*)?|"
                + "collections/bankPaymentRequest|subscriptions/activateSubscriptionUpdate|pay/transaction|ibft/transfer|p2p/transfer)",
                c -> with(reply(400, "Payments are not available here", new JsonObject()), "status", "failed"));
        // billing: nothing is paid for
        on(null, "/subscriptions/(getSubscriptions\\w*|subscriptionHistory|getCategory)", c -> with(reply(200, "No subscription", new JsonArray()), "is_subscribed", false));
    }

    /** Adds a route; method null takes any method. */
    public LocalServer on(String method, String pathRegex, Handler handler) {
        routes.add(new Object[]{method, Pattern.compile(pathRegex + "$"), handler});
        return this;
    }

    /** Starts on a free loopback port and returns the base URL, e.g. http://127.0.0.1:41234 . */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
    }

    private void serve(HttpExchange ex) throws IOException {
        Object answer = new Status(404, reply(404, "Not available here", new JsonObject()));
        try {
            Call call = new Call(ex);
            for (Object[] r : routes) {
                Matcher m = ((Pattern) r[1]).matcher(call.path);
                if ((r[0] == null || r[0].equals(call.method)) && m.find()) {
                    call.match = m;
                    synchronized (this) {
                        answer = ((Handler) r[2]).answer(call);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            answer = new Status(500, reply(500, String.valueOf(e), new JsonObject()));
        }
        int status = answer instanceof Status ? ((Status) answer).code : 200;
        Object body = answer instanceof Status ? ((Status) answer).body : answer;
        byte[] bytes = String.valueOf(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", body instanceof JsonElement ? "application/json" : "text/plain");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The JSON shape most callers read: code, message and data. */
    public static JsonObject reply(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return o;
    }

    public static JsonObject with(JsonObject o, String key, Object value) {
        if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else if (value instanceof Number) o.addProperty(key, (Number) value);
        else if (value instanceof Boolean) o.addProperty(key, (Boolean) value);
        else o.addProperty(key, value == null ? null : value.toString());
        return o;
    }

    public static JsonArray array(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static Object authorized(Call c, Object answer) {
        boolean bearer = c.authorization != null && c.authorization.startsWith("Bearer ") && c.authorization.length() > 7;
        return bearer ? answer : array(reply(401, "Unauthenticated", null));
    }

    private JsonObject signIn(Call c) {
        String number = c.params.getOrDefault("uid", c.params.getOrDefault("number", ""));
        String otp = c.params.getOrDefault("otp", "");
        if (number.isEmpty() || !otp.matches("\\d{4,6}")) return with(reply(400, "Invalid OTP", new JsonObject()), "msg", "Invalid OTP");
        JsonObject user = find("users", "phone", number, null).size() > 0 ? find("users", "phone", number, null).get(0).getAsJsonObject() : null;
        if (user == null) {
            JsonObject u = new JsonObject();
            u.addProperty("phone", number);
            user = save("users", u).get(0).getAsJsonObject();
            user = find("users", "id", user.get("serverId").getAsString(), null).get(0).getAsJsonObject();
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", newToken());
        data.addProperty("serverId", user.get("id").getAsString());
        data.addProperty("phone", number);
        data.addProperty("azureToken", "");
        data.addProperty("dcToken", "");
        data.addProperty("dcUserId", "");
        return with(reply(200, "Verified", data), "msg", "Verified");
    }

    /** Keeps each posted record (matched by serverId, else by offline_id within its business) and answers their ids. */
    private JsonArray save(String kind, JsonElement body) {
        List<JsonObject> list = records.computeIfAbsent(kind, k -> new ArrayList<>());
        JsonArray ids = new JsonArray();
        JsonArray items = body == null ? new JsonArray() : body.isJsonArray() ? body.getAsJsonArray() : array(body);
        for (JsonElement item : items) {
            if (!item.isJsonObject()) continue;
            JsonObject in = item.getAsJsonObject();
            JsonObject old = null;
            for (JsonObject r : list) {
                if (text(in, "serverId").matches("[1-9]\\d*") ? text(in, "serverId").equals(text(r, "id"))
                        : !text(in, "offline_id").isEmpty() && text(in, "offline_id").equals(text(r, "offline_id")) && text(in, "business_id").equals(text(r, "business_id"))) old = r;
            }
            JsonObject rec = old != null ? old : new JsonObject();
            if (old == null) list.add(rec);
            String id = old != null ? text(old, "id") : String.valueOf(++lastId);
            for (Map.Entry<String, JsonElement> e : in.entrySet()) rec.add(e.getKey(), e.getValue());
            rec.addProperty("id", Long.parseLong(id));
            rec.addProperty("serverId", Long.parseLong(id));
            JsonObject answer = new JsonObject();
            answer.addProperty("serverId", Long.parseLong(id));
            answer.addProperty("offline_id", text(in, "offline_id"));
            ids.add(answer);
        }
        return ids;
    }

    /** Records of a kind whose field equals value, or, with a body [{"field":[ids]}], whose field is one of those ids. */
    private JsonArray find(String kind, String field, String value, JsonElement body) {
        JsonArray out = new JsonArray();
        String listField = null;
        List<String> listed = new ArrayList<>();
        if (body != null && body.isJsonArray() && body.getAsJsonArray().size() > 0 && body.getAsJsonArray().get(0).isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : body.getAsJsonArray().get(0).getAsJsonObject().entrySet()) {
                listField = e.getKey();
                if (e.getValue().isJsonArray()) for (JsonElement id : e.getValue().getAsJsonArray()) listed.add(id.getAsString());
            }
        }
        for (JsonObject r : records.getOrDefault(kind, new ArrayList<>())) {
            if (listField != null ? listed.contains(text(r, listField)) : value.equals(text(r, field))) out.add(r.deepCopy());
        }
        return out;
    }

    private static JsonArray listed(JsonArray found) {
        return array(found.size() == 0 ? reply(404, "No record found", new JsonArray()) : reply(200, "Success", found));
    }

    private static JsonArray page(Call c, JsonArray found) {
        if (found.size() == 0) return array(reply(404, "No record found", new JsonArray()));
        int page = Math.max(1, Integer.parseInt(c.params.getOrDefault("page", "1")));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(found.size(), page * PAGE); i++) items.add(found.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("current_page", page);
        data.add("data", items);
        data.add("next_page_url", page * PAGE < found.size() ? new JsonPrimitive(c.url + "?page=" + (page + 1)) : JsonNull.INSTANCE);
        data.addProperty("total", found.size());
        return array(reply(200, "Success", data));
    }

    /** "ExpensesLedger" -> "expenses_ledger_id". */
    private static String field(String camel) {
        return camel.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase() + "_id";
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
